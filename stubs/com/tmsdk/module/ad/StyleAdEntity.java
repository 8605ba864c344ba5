// Stand-in for the style-ad SDK's entity (an ad service, see README): one ad of a style-ad response.
package com.tmsdk.module.ad;

public class StyleAdEntity {
    public String mPkgName;
    public String mIconUrl;
    public String mBtnText;
    public String mVideoUrl;
    public String mMainTitle;
    public String mSubTitle;
    public String mDownloadUrl;
    public String mJumpUrl;
}
