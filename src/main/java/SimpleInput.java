import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads lines typed on the console.
 */
public class SimpleInput {
    static BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

    // Prints the prompt and returns the next line, or null at the end of the input.
    public static String readLine(String prompt) {
        System.out.print(prompt);
        // print writes no newline, so the flush makes the prompt appear before the read blocks.
        System.out.flush();
        try {
            return in.readLine();
        } catch (IOException e) {
            // A read error is reported the same way as the end of the input.
            return null;
        }
    }
}
