// Prints the constant R holds for a resource type and name, looked up by name as a caller that
// has only names would: java -cp target/classes example/ResourceId.java TYPE NAME
public class ResourceId {
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java -cp target/classes example/ResourceId.java TYPE NAME");
            System.exit(2);
        }
        // Nested R classes are loaded by their binary name with '$', so TYPE must match a nested
        // class name exactly; an unknown TYPE or NAME throws out of main.
        Class<?> type = Class.forName("org.sytavik.wbpalmstar.widgetone.uex11530314.R$" + args[0]);
        Object value = type.getField(args[1]).get(null);
        // Array fields, the styleable attribute sets, print as space-separated eight-digit hex
        // ids.
        if (value instanceof int[]) {
            StringBuilder ids = new StringBuilder();
            for (int id : (int[]) value) {
                ids.append(ids.length() == 0 ? "" : " ").append(String.format("0x%08x", id));
            }
            System.out.println(ids);
        } else if (args[0].equals("styleable")) {
            System.out.println(value);
        } else {
            System.out.println(String.format("0x%08x", value));
        }
    }
}
