/* Stand-in for libmegjb.so, the billing SDK's native library: CmgameApplication loads it at start.
 * It holds no code; built by the pom into target/libmegjb.so. */
