/*
 * Response body that adds one VoiceDetailMode voice object to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.VoiceDetailMode;

public class VoiceDetailResponse extends BaseResponse {
    public VoiceDetailMode voice;
}
