/**
 * Marks parameters in this package as non-null by default, which is why parameters that accept
 * null carry the Nullable annotation.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.source;

import com.e1c.annotations.ParametersAreNonnullByDefault;
