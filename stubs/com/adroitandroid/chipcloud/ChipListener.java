// Stand-in for the com.adroitandroid.chipcloud library, which no registry serves: the chip
// selection callback interface that AddProjectFragment2 implements.
package com.adroitandroid.chipcloud;

public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
