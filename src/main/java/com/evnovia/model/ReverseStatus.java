package com.evnovia.model;

// Whether the calligraphy filter keeps the dark strokes (OFF) or the bright ground (ON); DISABLED for ORIGINAL.
public enum ReverseStatus {
    ON, OFF, DISABLED
}
