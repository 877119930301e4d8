package com.elrotix.rojgarsangi.model;

/**
 * A block of a district: its code and its name, which a spinner shows.
 */
public class Block {

    private String block_code;
    private String block_name;

    public Block(String block_code, String block_name) {
        this.block_code = block_code;
        this.block_name = block_name;
    }

    public String getBlock_code() {
        return block_code;
    }

    @Override
    public String toString() {
        // An ArrayAdapter spinner shows toString(), so the name is shown while the code stays
        // behind for lookups.
        return block_name;
    }
}
