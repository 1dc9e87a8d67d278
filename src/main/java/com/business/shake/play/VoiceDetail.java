/*
 * Flat copy of a voice's details, filled by VoicePlayer.setVoiceDetail from a VoiceDetailMode.
 */
package com.business.shake.play;

public class VoiceDetail {
    public String info;
    public String pic;
    public String voiceUrl;
    public String username;
    public String id;
}
