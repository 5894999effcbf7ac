/** Prints the string ids that one plugin's R.string holds for the names given. */
public class ShowIds {
    public static void main(String[] args) throws Exception {
        // Needs a plugin name, "ht" or "imei", followed by at least one string name; anything else
        // prints the usage line and exits with status 2.
        if (args.length < 2 || !(args[0].equals("ht") || args[0].equals("imei"))) {
            System.err.println("usage: java -cp target/classes example/ShowIds.java ht|imei NAME...");
            System.exit(2);
        }
        // The $ form is the binary name of the nested string class, which Class.forName needs to
        // find it.
        Class<?> table = Class.forName("com.lt.plugin." + args[0] + ".R$string");
        for (int i = 1; i < args.length; i++) {
            try {
                // Passing null reads the value of the static field.
                int id = table.getField(args[i]).getInt(null);
                System.out.println(args[i] + " = " + id + " (0x" + Integer.toHexString(id) + ")");
            } catch (NoSuchFieldException e) {
                // An unknown name is reported, and the loop moves on to the next name.
                System.out.println(args[i] + ": not in the " + args[0] + " plugin's R.string");
            }
        }
    }
}
