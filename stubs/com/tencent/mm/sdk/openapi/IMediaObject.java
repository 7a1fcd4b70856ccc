// Stand-in for the old WeChat SDK's IMediaObject: the content of a message to share.
package com.tencent.mm.sdk.openapi;

public interface IMediaObject {
}
