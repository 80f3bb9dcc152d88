// Stand-in for the reader device used for runs and tests: one link of the command handler chain.
package standin.reader;

public interface Handler {
    /** Return this to answer nothing at all. */
    byte[] NO_REPLY = new byte[0];

    /**
     * Handles one command frame of group {@code group} (1, 2, 4, 5) and message id {@code mid}.
     *
     * @return the reply data (at least one byte), {@link #NO_REPLY}, or null when this handler does
     *         not handle the command and the next one should try
     */
    byte[] handle(Session s, int group, int mid, byte[] data);
}
