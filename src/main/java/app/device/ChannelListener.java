/*
 * Callbacks that report the outcome of channel setup and the channel id.
 */
package app.device;

public interface ChannelListener {
    void initChannelSuccess();
    void initChannelFailed(String error);
    void getChannel(String channelId);
}
