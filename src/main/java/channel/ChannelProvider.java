package channel;

/** Gives the app's distribution channel (implemented by app.channel.ChannelReader). */
public interface ChannelProvider {
    /** The channel after the configured flags are applied. */
    String resolveChannel();

    /** The channel read from the installed package. */
    String getChannel();
}
