/*
 * Subclasses androidx FileProvider without adding or overriding any behaviour.
 */
package com.pelritec.cooking.provider;

import androidx.core.content.FileProvider;

public class PelritecProvider extends FileProvider {
}
