/*
 * Publishes two kinds of public static data: int arrays of id values (the ATTRS_ fields) and int
 * constants from 0 to 64 (the ATTR_ fields) that serve as positions inside such arrays. Java runs
 * the array initializers and then the static block in textual order the first time the class is
 * initialized, so touching any member builds all of it. The class is abstract and declares no
 * methods, so it cannot be created with new and is reached only through its static members. No
 * code here ties a constant to a particular array; the link is purely numeric.
 */
package app.ui.attrs;

/**
 * Attribute id arrays for styled views, and the indices of entries within those arrays.
 */
public abstract class ResourceAttrIds {
   /**
    * Each ATTR_ field is a blank final: it gets no value here and must be assigned exactly once in
    * the static block below, or the compiler rejects the class. The value is not set in the
    * declaration, so it is not a compile-time constant. Other classes therefore read it at run
    * time instead of copying the number into their own code, and it cannot serve as a switch case
    * label.
    */
   public static final int ATTR_A0;
   public static final int ATTR_A3;
   public static final int ATTR_A4;
   public static final int ATTR_A5;
   public static final int ATTR_A6;
   public static final int ATTR_A7;
   public static final int ATTR_B0;
   public static final int ATTR_B4;
   public static final int ATTR_B5;
   public static final int ATTR_B6;
   public static final int ATTR_C0;
   public static final int ATTR_C2;
   public static final int ATTR_C4;
   public static final int ATTR_C5;
   public static final int ATTR_C6;
   public static final int ATTR_C7;
   public static final int ATTR_D0;
   public static final int ATTR_D2;
   public static final int ATTR_D3;
   public static final int ATTR_D5;
   public static final int ATTR_D6;
   public static final int ATTR_D7;
   /**
    * ATTR_E through ATTR_P (there is no single-letter Q, R or S) hold 0 to 11 in letter order with
    * no gap. An array read with ATTR_P = 11 therefore needs at least 12 entries, or the read
    * throws ArrayIndexOutOfBoundsException.
    */
   public static final int ATTR_E;
   public static final int ATTR_E0;
   public static final int ATTR_E2;
   public static final int ATTR_E3;
   public static final int ATTR_E5;
   public static final int ATTR_E6;
   public static final int ATTR_E7;
   public static final int ATTR_F;
   public static final int ATTR_F0;
   public static final int ATTR_F2;
   public static final int ATTR_F5;
   public static final int ATTR_F6;
   public static final int ATTR_G;
   public static final int ATTR_G0;
   public static final int ATTR_G5;
   public static final int ATTR_G6;
   public static final int ATTR_H;
   public static final int ATTR_H0;
   public static final int ATTR_H3;
   public static final int ATTR_H5;
   public static final int ATTR_H6;
   public static final int ATTR_I;
   public static final int ATTR_I0;
   public static final int ATTR_I2;
   public static final int ATTR_I3;
   public static final int ATTR_I5;
   public static final int ATTR_I6;
   public static final int ATTR_J;
   public static final int ATTR_J0;
   public static final int ATTR_J5;
   public static final int ATTR_J6;
   public static final int ATTR_K;
   public static final int ATTR_K0;
   /**
    * ATTR_K1, ATTR_K2 and ATTR_K3 are all assigned 0 below. Equal numbers select the same
    * position, but which id that position yields depends only on the array each constant is
    * applied to.
    */
   public static final int ATTR_K1;
   public static final int ATTR_K2;
   public static final int ATTR_K3;
   public static final int ATTR_K5;
   public static final int ATTR_K6;
   public static final int ATTR_L;
   public static final int ATTR_L0;
   public static final int ATTR_L1;
   public static final int ATTR_L2;
   public static final int ATTR_L3;
   public static final int ATTR_L4;
   public static final int ATTR_L5;
   public static final int ATTR_L6;
   public static final int ATTR_M;
   public static final int ATTR_M0;
   public static final int ATTR_M2;
   public static final int ATTR_M5;
   public static final int ATTR_M6;
   public static final int ATTR_N;
   public static final int ATTR_N0;
   public static final int ATTR_N1;
   public static final int ATTR_N2;
   public static final int ATTR_N3;
   public static final int ATTR_N5;
   public static final int ATTR_N6;
   public static final int ATTR_O;
   public static final int ATTR_O0;
   public static final int ATTR_O1;
   public static final int ATTR_O2;
   public static final int ATTR_O3;
   public static final int ATTR_O5;
   public static final int ATTR_O6;
   public static final int ATTR_P;
   public static final int ATTR_P0;
   public static final int ATTR_P1;
   public static final int ATTR_P2;
   public static final int ATTR_P3;
   public static final int ATTR_P5;
   public static final int ATTR_P6;
   public static final int ATTR_Q0;
   public static final int ATTR_Q1;
   public static final int ATTR_Q2;
   public static final int ATTR_Q5;
   public static final int ATTR_Q6;
   public static final int ATTR_R0;
   public static final int ATTR_R1;
   public static final int ATTR_R2;
   public static final int ATTR_R3;
   public static final int ATTR_R4;
   public static final int ATTR_R5;
   public static final int ATTR_R6;
   public static final int ATTR_S0;
   public static final int ATTR_S1;
   public static final int ATTR_S2;
   public static final int ATTR_S3;
   public static final int ATTR_S5;
   public static final int ATTR_S6;
   /**
    * The single-letter constants restart at 0 in several short runs: T–U (0–1), W–Z (0–3), l–s
    * (0–7) and v–x (0–2), alongside the longer E–P run.
    */
   public static final int ATTR_T;
   public static final int ATTR_T0;
   public static final int ATTR_T1;
   public static final int ATTR_T2;
   public static final int ATTR_T3;
   public static final int ATTR_T5;
   public static final int ATTR_T6;
   public static final int ATTR_U;
   public static final int ATTR_U0;
   public static final int ATTR_U1;
   public static final int ATTR_U2;
   public static final int ATTR_U4;
   public static final int ATTR_U5;
   public static final int ATTR_U6;
   public static final int ATTR_V0;
   public static final int ATTR_V1;
   public static final int ATTR_V2;
   public static final int ATTR_V4;
   public static final int ATTR_V5;
   public static final int ATTR_V6;
   public static final int ATTR_W;
   public static final int ATTR_W0;
   public static final int ATTR_W1;
   public static final int ATTR_W2;
   public static final int ATTR_W3;
   public static final int ATTR_W4;
   public static final int ATTR_W5;
   public static final int ATTR_W6;
   public static final int ATTR_X;
   public static final int ATTR_X0;
   public static final int ATTR_X1;
   public static final int ATTR_X2;
   public static final int ATTR_X3;
   public static final int ATTR_X4;
   public static final int ATTR_X5;
   public static final int ATTR_X6;
   public static final int ATTR_Y;
   public static final int ATTR_Y0;
   public static final int ATTR_Y1;
   public static final int ATTR_Y2;
   public static final int ATTR_Y3;
   public static final int ATTR_Y4;
   public static final int ATTR_Y5;
   public static final int ATTR_Y6;
   public static final int ATTR_Z;
   public static final int ATTR_Z0;
   public static final int ATTR_Z1;
   public static final int ATTR_Z2;
   public static final int ATTR_Z4;
   public static final int ATTR_Z6;
   public static final int ATTR_a0;
   public static final int ATTR_a1;
   public static final int ATTR_a2;
   public static final int ATTR_a3;
   public static final int ATTR_a5;
   public static final int ATTR_a6;
   public static final int ATTR_a7;
   public static final int ATTR_b0;
   public static final int ATTR_b1;
   public static final int ATTR_b2;
   public static final int ATTR_b3;
   public static final int ATTR_b5;
   public static final int ATTR_b6;
   public static final int ATTR_b7;
   public static final int ATTR_c0;
   public static final int ATTR_c1;
   public static final int ATTR_c3;
   public static final int ATTR_c5;
   public static final int ATTR_c6;
   public static final int ATTR_c7;
   public static final int ATTR_d0;
   public static final int ATTR_d1;
   public static final int ATTR_d2;
   public static final int ATTR_d5;
   public static final int ATTR_d6;
   public static final int ATTR_d7;
   public static final int ATTR_e0;
   public static final int ATTR_e1;
   public static final int ATTR_e3;
   public static final int ATTR_e6;
   public static final int ATTR_e7;
   public static final int ATTR_f0;
   public static final int ATTR_f2;
   public static final int ATTR_f3;
   public static final int ATTR_f6;
   public static final int ATTR_f7;
   public static final int ATTR_g0;
   public static final int ATTR_g1;
   public static final int ATTR_g2;
   public static final int ATTR_g3;
   public static final int ATTR_g6;
   public static final int ATTR_g7;
   public static final int ATTR_h0;
   public static final int ATTR_h1;
   public static final int ATTR_h6;
   public static final int ATTR_h7;
   public static final int ATTR_i0;
   public static final int ATTR_i1;
   public static final int ATTR_i3;
   public static final int ATTR_i5;
   public static final int ATTR_i6;
   public static final int ATTR_i7;
   public static final int ATTR_j0;
   public static final int ATTR_j1;
   public static final int ATTR_j3;
   public static final int ATTR_j4;
   public static final int ATTR_j5;
   public static final int ATTR_j6;
   public static final int ATTR_j7;
   public static final int ATTR_k0;
   public static final int ATTR_k1;
   public static final int ATTR_k2;
   public static final int ATTR_k3;
   public static final int ATTR_k4;
   public static final int ATTR_k5;
   public static final int ATTR_k6;
   public static final int ATTR_k7;
   public static final int ATTR_l;
   public static final int ATTR_l0;
   public static final int ATTR_l1;
   public static final int ATTR_l2;
   public static final int ATTR_l3;
   public static final int ATTR_l4;
   public static final int ATTR_l5;
   public static final int ATTR_l6;
   public static final int ATTR_l7;
   public static final int ATTR_m;
   public static final int ATTR_m0;
   public static final int ATTR_m1;
   public static final int ATTR_m2;
   public static final int ATTR_m3;
   public static final int ATTR_m4;
   public static final int ATTR_m5;
   public static final int ATTR_m6;
   public static final int ATTR_m7;
   public static final int ATTR_n;
   public static final int ATTR_n0;
   public static final int ATTR_n3;
   public static final int ATTR_n4;
   public static final int ATTR_n5;
   public static final int ATTR_n7;
   public static final int ATTR_o;
   public static final int ATTR_o3;
   public static final int ATTR_o5;
   public static final int ATTR_o6;
   public static final int ATTR_o7;
   public static final int ATTR_p;
   public static final int ATTR_p1;
   public static final int ATTR_p3;
   public static final int ATTR_p4;
   public static final int ATTR_p5;
   public static final int ATTR_p7;
   public static final int ATTR_q;
   public static final int ATTR_q1;
   public static final int ATTR_q4;
   public static final int ATTR_q6;
   public static final int ATTR_q7;
   public static final int ATTR_r;
   public static final int ATTR_r0;
   public static final int ATTR_r3;
   public static final int ATTR_r4;
   public static final int ATTR_r6;
   public static final int ATTR_r7;
   public static final int ATTR_s;
   public static final int ATTR_s0;
   public static final int ATTR_s1;
   public static final int ATTR_s3;
   public static final int ATTR_s4;
   public static final int ATTR_s6;
   public static final int ATTR_s7;
   public static final int ATTR_t0;
   public static final int ATTR_t1;
   public static final int ATTR_t3;
   public static final int ATTR_t4;
   public static final int ATTR_t6;
   public static final int ATTR_t7;
   public static final int ATTR_u0;
   public static final int ATTR_u1;
   public static final int ATTR_u3;
   public static final int ATTR_u4;
   public static final int ATTR_u6;
   public static final int ATTR_u7;
   public static final int ATTR_v;
   public static final int ATTR_v0;
   public static final int ATTR_v3;
   public static final int ATTR_v4;
   public static final int ATTR_v6;
   public static final int ATTR_v7;
   public static final int ATTR_w;
   public static final int ATTR_w0;
   public static final int ATTR_w3;
   public static final int ATTR_w4;
   public static final int ATTR_w6;
   public static final int ATTR_w7;
   public static final int ATTR_x;
   public static final int ATTR_x0;
   public static final int ATTR_x3;
   public static final int ATTR_x4;
   public static final int ATTR_x6;
   public static final int ATTR_x7;
   public static final int ATTR_y0;
   public static final int ATTR_y3;
   public static final int ATTR_y4;
   public static final int ATTR_y6;
   public static final int ATTR_y7;
   public static final int ATTR_z0;
   public static final int ATTR_z3;
   public static final int ATTR_z4;
   public static final int ATTR_z5;
   public static final int ATTR_z6;
   public static final int ATTR_z7;
   /**
    * Holds 29 ids in ascending order, so its valid positions are 0 to 28. An id can sit at
    * different positions in different arrays. For example, 2130968999 is entry 12 here, entry 1 of
    * ATTRS_R, entry 3 of ATTRS_k and entry 0 of ATTRS_H1. A position is therefore only meaningful
    * for the array it was worked out against.
    */
   public static final int[] ATTRS_a = new int[]{2130968648, 2130968655, 2130968656, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968946, 2130968967, 2130968968, 2130968999, 2130969111, 2130969118, 2130969124, 2130969125, 2130969129, 2130969149, 2130969172, 2130969296, 2130969395, 2130969454, 2130969461, 2130969462, 2130969565, 2130969569, 2130969704, 2130969717};
   /**
    * A single entry, so only position 0 is valid; reading position 1 throws
    * ArrayIndexOutOfBoundsException. The same id is also entry 0 of ATTRS_E1, ATTRS_E4 and
    * ATTRS_y2.
    */
   public static final int[] ATTRS_b = new int[]{16842931};
   public static final int[] ATTRS_c = new int[]{16843071};
   /**
    * An empty array of length 0. Any indexed read throws ArrayIndexOutOfBoundsException, a
    * for-each loop over it runs zero times, and every reader shares this one array object.
    */
   public static final int[] ATTRS_d = new int[0];
   /**
    * Six ids whose first two match entries 0 and 1 of ATTRS_a. After that the positions diverge:
    * 2130969111 is entry 3 here but entry 13 in ATTRS_a, and 2130969717 is last in both, at 5 here
    * and 28 there.
    */
   public static final int[] ATTRS_e = new int[]{2130968648, 2130968655, 2130968800, 2130969111, 2130969569, 2130969717};
   public static final int[] ATTRS_f = new int[]{2130969023, 2130969155};
   public static final int[] ATTRS_g = new int[]{16842994, 2130968719, 2130968720, 2130969285, 2130969286, 2130969390, 2130969518, 2130969521};
   /**
    * Holds the same six ids in the same order as ATTRS_s5, yet the two are separate objects.
    * Comparing them with == gives false, while java.util.Arrays.equals gives true. The final
    * modifier fixes only the reference, not the elements. Any code can overwrite an element, and
    * every reader of this class sees the change, but a write into one of these two arrays leaves
    * the other untouched.
    */
   public static final int[] ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * 16843161 is entry 1 here, entry 0 of ATTRS_j and the only entry of ATTRS_t5. Three different
    * positions therefore lead to the same id.
    */
   public static final int[] ATTRS_i = new int[]{16842960, 16843161};
   public static final int[] ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
   /**
    * Entry 0, 16842964, is also entry 0 of ATTRS_J2 and ATTRS_L7. 2130968999 sits at position 3
    * here, against position 12 in ATTRS_a.
    */
   public static final int[] ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130968999, 2130969024, 2130969273, 2130969274, 2130969555};
   /**
    * Four ids that skip 2130969551, which appears instead as entry 9 of ATTRS_B3. The four values
    * here are not consecutive, so position p does not equal 2130969549 + p beyond position 1.
    */
   public static final int[] ATTRS_t = new int[]{2130969549, 2130969550, 2130969552, 2130969553};
   public static final int[] ATTRS_u = new int[]{2130969269, 2130969270, 2130969271};
   public static final int[] ATTRS_y = new int[]{16843033, 2130969539, 2130969702, 2130969703};
   public static final int[] ATTRS_z = new int[]{16843074, 2130969698, 2130969699, 2130969700};
   /**
    * Entry 0, 16842804, is also entry 0 of ATTRS_B, ATTRS_q0, ATTRS_B7, ATTRS_G7 and ATTRS_Q3.
    */
   public static final int[] ATTRS_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * Holds 22 entries, positions 0 to 21. The four ids that end ATTRS_Z5 appear here at different
    * places. For example, 2130969084 is entry 16 here but entry 12 there, and 2130969672 is entry
    * 21 here but entry 15 there.
    */
   public static final int[] ATTRS_B = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968987, 2130968988, 2130969003, 2130969053, 2130969084, 2130969093, 2130969198, 2130969278, 2130969615, 2130969672};
   /**
    * Positions are fixed numbers in the static block and are not derived from these arrays.
    * Inserting or removing an id here therefore shifts every later entry, and a constant meant for
    * a later entry would then read its neighbour. For example, after deleting entry 0, the id now
    * at position 1 would be returned for position 0.
    */
   public static final int[] ATTRS_C = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968641, 2130968694, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968722, 2130968723, 2130968749, 2130968758, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130968837, 2130968839, 2130968850, 2130968878, 2130968964, 2130968965, 2130968966, 2130968970, 2130968975, 2130968992, 2130968993, 2130968996, 2130968997, 2130968998, 2130969124, 2130969142, 2130969281, 2130969282, 2130969283, 2130969284, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969421, 2130969422, 2130969423, 2130969453, 2130969455, 2130969469, 2130969471, 2130969472, 2130969473, 2130969498, 2130969499, 2130969500, 2130969501, 2130969531, 2130969532, 2130969576, 2130969638, 2130969640, 2130969641, 2130969642, 2130969644, 2130969645, 2130969646, 2130969647, 2130969660, 2130969661, 2130969719, 2130969720, 2130969722, 2130969723, 2130969756, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780};
   public static final int[] ATTRS_D = new int[]{2130968649, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969126, 2130969127, 2130969339, 2130969402, 2130969754, 2130969755};
   public static final int[] ATTRS_Q = new int[]{16843065, 2130969116, 2130969150, 2130969351, 2130969511, 2130969513, 2130969731, 2130969734, 2130969736};
   /**
    * Twelve entries. The last three, 2130969414, 2130969416 and 2130969417 at positions 9 to 11,
    * are also the first three entries of ATTRS_q2 and positions 13 to 15 of ATTRS_V.
    */
   public static final int[] ATTRS_R = new int[]{2130968657, 2130968999, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969119, 2130969394, 2130969414, 2130969416, 2130969417};
   public static final int[] ATTRS_S = new int[]{16843072, 2130969166};
   /**
    * Nineteen entries, positions 0 to 18. The four ids of ATTRS_q2 sit here as one block at
    * positions 13 to 16, so ATTRS_q2 position p matches position p + 13 here. For example,
    * 2130969420 is q2 entry 3 and entry 16 here. The two ids of ATTRS_J3 follow at 17 and 18.
    */
   public static final int[] ATTRS_V = new int[]{16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968686, 2130968687, 2130968688, 2130969099, 2130969414, 2130969416, 2130969417, 2130969420, 2130969505, 2130969508};
   public static final int[] ATTRS_o0 = new int[]{2130968623};
   /**
    * Thirteen entries. Entry 0 is the only id of ATTRS_c and entry 1 is entry 0 of ATTRS_S. It
    * lacks 2130968871 and 2130968874, which ATTRS_e5 holds. So 2130968872 is entry 10 here but
    * entry 3 there.
    */
   public static final int[] ATTRS_p0 = new int[]{16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
   public static final int[] ATTRS_q0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968752, 2130968753, 2130968756, 2130968757, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130969013, 2130969117, 2130969130, 2130969134, 2130969485, 2130969505, 2130969508, 2130969515, 2130969662, 2130969677};
   /**
    * Shares 2130969502 and 2130969523 with ATTRS_d3. They sit at positions 4 and 6 here but at 1
    * and 2 there, because ATTRS_d3 opens with 2130968750, which this array does not contain.
    */
   public static final int[] ATTRS_f1 = new int[]{2130968751, 2130968770, 2130968771, 2130968772, 2130969502, 2130969522, 2130969523};
   public static final int[] ATTRS_n1 = new int[]{2130969151, 2130969153, 2130969154};
   public static final int[] ATTRS_o1 = new int[]{2130968789, 2130968792};
   public static final int[] ATTRS_r1 = new int[]{2130968790, 2130969327, 2130969503};
   public static final int[] ATTRS_v1 = new int[]{2130968804, 2130968805, 2130968806, 2130968876, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969040, 2130969095, 2130969342, 2130969493, 2130969495, 2130969556, 2130969704, 2130969706, 2130969707, 2130969714, 2130969718};
   public static final int[] ATTRS_w1 = new int[]{2130969207, 2130969208};
   public static final int[] ATTRS_x1 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969194};
   public static final int[] ATTRS_y1 = new int[]{16843015, 2130968717, 2130968724, 2130968725};
   /**
    * The first 13 entries (positions 0 to 12) match ATTRS_C1 exactly. ATTRS_C1 then inserts
    * 16843189 and 16843190, so every id the two share beyond that point sits two positions later
    * there. For example, 16843551 is entry 13 here and entry 15 there.
    */
   public static final int[] ATTRS_z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968675, 2130968676, 2130968677, 2130968745, 2130968858, 2130968859, 2130968979, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969107, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969272, 2130969384, 2130969385, 2130969429, 2130969441, 2130969446, 2130969463, 2130969464, 2130969465, 2130969739, 2130969741, 2130969743, 2130969761};
   /**
    * Opens with 16842948, which is also entry 0 of ATTRS_z1, ATTRS_C1, ATTRS_w2 and ATTRS_O4.
    * ATTRS_M7 holds that id alone, and ATTRS_x2 holds it at position 1.
    */
   public static final int[] ATTRS_A1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968675, 2130968676, 2130968677, 2130968745, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968855, 2130968858, 2130968859, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969107, 2130969201, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969268, 2130969272};
   public static final int[] ATTRS_B1 = new int[]{2130968861, 2130969445};
   public static final int[] ATTRS_C1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968675, 2130968676, 2130968677, 2130968745, 2130968854, 2130968858, 2130968859, 2130968962, 2130968979, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969107, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969251, 2130969252, 2130969253, 2130969254, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969272, 2130969384, 2130969385, 2130969429, 2130969441, 2130969446, 2130969465, 2130969741, 2130969743};
   public static final int[] ATTRS_D1 = new int[]{2130969193, 2130969554};
   public static final int[] ATTRS_E1 = new int[]{16842931, 2130969204, 2130969205, 2130969206, 2130969255, 2130969265, 2130969266};
   public static final int[] ATTRS_F1 = new int[]{2130968639, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130969348};
   public static final int[] ATTRS_G1 = new int[]{2130968636, 2130968637, 2130968674, 2130968812, 2130968984, 2130969098, 2130969530, 2130969686};
   /**
    * Its single id, 2130968999, also appears in ATTRS_a, ATTRS_k, ATTRS_R, ATTRS_I1, ATTRS_M1,
    * ATTRS_J2, ATTRS_o4, ATTRS_E4 and ATTRS_h5, each time at its own position.
    */
   public static final int[] ATTRS_H1 = new int[]{2130968999};
   public static final int[] ATTRS_I1 = new int[]{2130968803, 2130968999, 2130969034, 2130969117, 2130969515, 2130969520};
   /**
    * ATTRS_c2 holds only the first of these two ids, so position 0 gives the same value in both
    * arrays, while position 1 exists only here.
    */
   public static final int[] ATTRS_J1 = new int[]{2130968678, 2130968679};
   public static final int[] ATTRS_M1 = new int[]{16842766, 2130968657, 2130968658, 2130968693, 2130968999, 2130969013, 2130969046, 2130969047, 2130969117, 2130969128, 2130969341, 2130969460, 2130969485, 2130969505, 2130969508, 2130969515, 2130969751};
   public static final int[] ATTRS_c2 = new int[]{2130968678};
   public static final int[] ATTRS_e2 = new int[]{2130969183, 2130969279};
   /**
    * Seven consecutive ids, so position p holds 2130969085 + p. For example, p = 6 gives
    * 2130969091, the last entry. ATTRS_G2 (2130969299 + p, p up to 5), ATTRS_c4 (2130969355 + p, p
    * up to 5), ATTRS_B2 (2130968650 + p, p up to 3) and ATTRS_h4 (2130969612 + p, p up to 2)
    * follow the same pattern.
    */
   public static final int[] ATTRS_h2 = new int[]{2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091};
   public static final int[] ATTRS_i2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969083, 2130969092, 2130969093, 2130969094, 2130969748};
   public static final int[] ATTRS_j2 = new int[]{16843017, 16843264, 2130969096};
   public static final int[] ATTRS_n2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] ATTRS_o2 = new int[]{16843173, 16844052};
   public static final int[] ATTRS_p2 = new int[]{2130968628, 2130968689, 2130968711, 2130968877, 2130968937, 2130969143, 2130969144, 2130969145, 2130969146, 2130969412, 2130969487, 2130969488, 2130969490, 2130969763};
   public static final int[] ATTRS_q2 = new int[]{2130969414, 2130969416, 2130969417, 2130969420};
   /**
    * Nineteen entries. It keeps 16843552 and 16843553, which ATTRS_s2 and ATTRS_u2 lack. So
    * position 1 gives 16843552 here but 16843554 in those two. ATTRS_H7 starts with this array's
    * entry 1.
    */
   public static final int[] ATTRS_r2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969097, 2130969384, 2130969386, 2130969739, 2130969741, 2130969743};
   /**
    * Holds 21 entries, and its first 16 entries equal those of ATTRS_u2. From position 16 on, this
    * array holds 2130969765 to 2130969769, while ATTRS_u2 holds 2130969764 to 2130969768. The same
    * position p of 16 or more therefore differs by one between them. For example, entry 16 is
    * 2130969765 here and 2130969764 there.
    */
   public static final int[] ATTRS_s2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969097, 2130969384, 2130969386, 2130969741, 2130969743, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769};
   public static final int[] ATTRS_t2 = new int[]{2130968939, 2130968979, 2130969097, 2130969191, 2130969386, 2130969429, 2130969431, 2130969432, 2130969433, 2130969434, 2130969524, 2130969741};
   public static final int[] ATTRS_u2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969097, 2130969384, 2130969386, 2130969741, 2130969743, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768};
   public static final int[] ATTRS_v2 = new int[]{2130969097, 2130969386, 2130969387, 2130969388, 2130969404, 2130969406, 2130969407, 2130969745, 2130969746, 2130969747, 2130969758, 2130969759, 2130969760};
   public static final int[] ATTRS_w2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968675, 2130968676, 2130968677, 2130968745, 2130968858, 2130968859, 2130969107, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969272, 2130969340, 2130969344, 2130969350, 2130969354};
   public static final int[] ATTRS_x2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968968, 2130968973, 2130969345, 2130969514};
   public static final int[] ATTRS_y2 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] ATTRS_z2 = new int[]{2130969148, 2130969152};
   public static final int[] ATTRS_A2 = new int[]{16843436, 16843437};
   public static final int[] ATTRS_B2 = new int[]{2130968650, 2130968651, 2130968652, 2130968653};
   public static final int[] ATTRS_G2 = new int[]{2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304};
   public static final int[] ATTRS_H2 = new int[]{16843296};
   public static final int[] ATTRS_J2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968885, 2130968999, 2130969129, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969485, 2130969505, 2130969508, 2130969557, 2130969558};
   public static final int[] ATTRS_d3 = new int[]{2130968750, 2130969502, 2130969523};
   public static final int[] ATTRS_h3 = new int[]{16843277, 2130968952, 2130968953, 2130968954, 2130968955, 2130969400, 2130969470, 2130969781, 2130969782, 2130969783};
   public static final int[] ATTRS_q3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969164, 2130969176, 2130969177, 2130969184, 2130969185, 2130969189};
   public static final int[] ATTRS_B3 = new int[]{16843237, 2130968730, 2130968752, 2130968754, 2130968755, 2130968756, 2130969485, 2130969505, 2130969508, 2130969551, 2130969557, 2130969558};
   /**
    * Holds the same two ids as ATTRS_G3, but as a separate object, so a change to one array's
    * elements does not reach the other. ATTRS_w5 holds only the id at position 1 here.
    */
   public static final int[] ATTRS_C3 = new int[]{2130968724, 2130969752};
   public static final int[] ATTRS_F3 = new int[]{2130968969, 2130968971, 2130968972, 2130968974};
   public static final int[] ATTRS_G3 = new int[]{2130968724, 2130969752};
   public static final int[] ATTRS_J3 = new int[]{2130969505, 2130969508};
   /**
    * Differs from ATTRS_Q3 only at position 0: 16843958 here against 16842804 there. Positions 1
    * and 2 give the same ids in both arrays.
    */
   public static final int[] ATTRS_M3 = new int[]{16843958, 16844159, 2130969278};
   public static final int[] ATTRS_Q3 = new int[]{16842804, 16844159, 2130969278};
   public static final int[] ATTRS_U3 = new int[]{2130968791, 2130969192};
   public static final int[] ATTRS_V3 = new int[]{2130969394, 2130969566, 2130969705};
   public static final int[] ATTRS_Z3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] ATTRS_a4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968862, 2130969135, 2130969136, 2130969403, 2130969512, 2130969725};
   public static final int[] ATTRS_b4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969459, 2130969559};
   public static final int[] ATTRS_c4 = new int[]{2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360};
   public static final int[] ATTRS_d4 = new int[]{2130968629, 2130968630, 2130968979, 2130969383, 2130969385, 2130969429, 2130969463, 2130969464, 2130969465, 2130969741};
   public static final int[] ATTRS_e4 = new int[]{2130969405, 2130969408};
   public static final int[] ATTRS_f4 = new int[]{2130968633, 2130968938, 2130969201, 2130969361, 2130969384, 2130969516};
   public static final int[] ATTRS_g4 = new int[]{2130968956, 2130969202};
   public static final int[] ATTRS_h4 = new int[]{2130969612, 2130969613, 2130969614};
   public static final int[] ATTRS_i4 = new int[]{16843093, 16843097, 16843173, 2130969298, 2130969505};
   public static final int[] ATTRS_o4 = new int[]{2130968657, 2130968999, 2130969162, 2130969163, 2130969168, 2130969169, 2130969173, 2130969174, 2130969175, 2130969187, 2130969188, 2130969189, 2130969197, 2130969346};
   public static final int[] ATTRS_D4 = new int[]{2130969110, 2130969171, 2130969347};
   public static final int[] ATTRS_E4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968696, 2130968971, 2130968972, 2130968990, 2130968999, 2130969110, 2130969163, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969186, 2130969189, 2130969190, 2130969346, 2130969505, 2130969508, 2130969560, 2130969561, 2130969562, 2130969563, 2130969726};
   public static final int[] ATTRS_F4 = new int[]{2130968788, 2130969606};
   public static final int[] ATTRS_G4 = new int[]{2130968640, 2130968976, 2130968977, 2130968978, 2130969277, 2130969336, 2130969343, 2130969389, 2130969398, 2130969410, 2130969486, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969727, 2130969728, 2130969729};
   public static final int[] ATTRS_H4 = new int[]{16843126, 16843465, 2130969411};
   public static final int[] ATTRS_I4 = new int[]{2130969548};
   public static final int[] ATTRS_J4 = new int[]{16842972, 16843551, 2130969243, 2130969384, 2130969761};
   /**
    * Its single id is entry 1 of ATTRS_r1, so the same id is found at position 0 here and position
    * 1 there.
    */
   public static final int[] ATTRS_K4 = new int[]{2130969327};
   public static final int[] ATTRS_M4 = new int[]{2130969352, 2130969753};
   public static final int[] ATTRS_N4 = new int[]{2130969413, 2130969419};
   public static final int[] ATTRS_O4 = new int[]{16842948, 16842987, 16842993, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969203, 2130969484, 2130969529, 2130969540};
   public static final int[] ATTRS_P4 = new int[]{2130969157};
   public static final int[] ATTRS_Q4 = new int[]{2130968685};
   public static final int[] ATTRS_S4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968793, 2130968853, 2130968957, 2130969100, 2130969137, 2130969200, 2130969466, 2130969467, 2130969496, 2130969497, 2130969564, 2130969573, 2130969762};
   /**
    * Ten ids, made of 2130968880 to 2130968884 followed by 2130968887 to 2130968891. Position p
    * equals 2130968880 + p only up to 4; from 5 on it is 2130968882 + p.
    */
   public static final int[] ATTRS_T4 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891};
   /**
    * Eleven entries. The first seven are consecutive ids, 2130968869 + p for p from 0 to 6,
    * followed by 2130969505 and 2130969508 at 7 and 8. That pair also forms ATTRS_J3 and appears
    * in ATTRS_V, ATTRS_q0, ATTRS_M1, ATTRS_J2, ATTRS_B3, ATTRS_E4 and ATTRS_p6.
    */
   public static final int[] ATTRS_e5 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969505, 2130969508, 2130969557, 2130969558};
   public static final int[] ATTRS_f5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969108, 2130969109, 2130969195, 2130969196, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969695, 2130969696, 2130969697, 2130969701, 2130969731, 2130969732, 2130969733, 2130969735};
   public static final int[] ATTRS_g5 = new int[]{2130969526, 2130969527, 2130969528};
   public static final int[] ATTRS_h5 = new int[]{16843039, 2130968613, 2130968631, 2130968654, 2130968657, 2130968658, 2130968999, 2130969337};
   public static final int[] ATTRS_q5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969454};
   public static final int[] ATTRS_r5 = new int[]{16842960, 2130968860};
   public static final int[] ATTRS_s5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] ATTRS_t5 = new int[]{16843161};
   public static final int[] ATTRS_u5 = new int[]{2130968958};
   public static final int[] ATTRS_v5 = new int[]{16843044, 16843045, 16843074, 2130969517, 2130969533, 2130969574, 2130969575, 2130969577, 2130969692, 2130969693, 2130969694, 2130969730, 2130969737, 2130969738};
   public static final int[] ATTRS_w5 = new int[]{2130969752};
   public static final int[] ATTRS_x5 = new int[]{16842754, 16842994, 16843087};
   /**
    * Holds 26 ids, positions 0 to 25. Positions 0 to 21 are consecutive, 2130969578 + p. The
    * values 2130969600 and 2130969602 are skipped, so positions 22 to 25 hold 2130969601,
    * 2130969603, 2130969604 and 2130969605.
    */
   public static final int[] ATTRS_y5 = new int[]{2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969601, 2130969603, 2130969604, 2130969605};
   /**
    * Sixteen entries: twelve of the smaller magnitude followed by four ids that ATTRS_B also
    * holds, at positions 12 to 15 here and 16, 17, 20 and 21 there.
    */
   public static final int[] ATTRS_Z5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969084, 2130969093, 2130969615, 2130969672};
   public static final int[] ATTRS_n6 = new int[]{2130969667};
   /**
    * Holds exactly 65 entries, so its last valid position is 64, the largest value any ATTR_
    * constant receives (ATTR_A7). A constant of 65 or more read against this array would throw
    * ArrayIndexOutOfBoundsException.
    */
   public static final int[] ATTRS_p6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969025, 2130969112, 2130969113, 2130969114, 2130969115, 2130969120, 2130969121, 2130969122, 2130969123, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969442, 2130969443, 2130969444, 2130969456, 2130969457, 2130969458, 2130969505, 2130969508, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969570, 2130969571, 2130969572};
   public static final int[] ATTRS_B7 = new int[]{16842804, 2130969011, 2130969012};
   public static final int[] ATTRS_F7 = new int[]{16842927, 16843072, 2130968718, 2130968801, 2130968802, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969296, 2130969297, 2130969338, 2130969346, 2130969392, 2130969393, 2130969454, 2130969565, 2130969567, 2130969568, 2130969704, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969715, 2130969716};
   public static final int[] ATTRS_G7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
   /**
    * Twelve entries, starting with 16843552, which is entry 1 of ATTRS_r2. The entries of the two
    * arrays are offset by one as far as 16843840, which is entry 10 here and 11 there.
    */
   public static final int[] ATTRS_H7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969739};
   public static final int[] ATTRS_I7 = new int[]{16842960, 2130968647, 2130968856, 2130968857, 2130968994, 2130969202, 2130969381, 2130969429, 2130969541, 2130969740, 2130969742};
   public static final int[] ATTRS_J7 = new int[]{2130968860, 2130969479, 2130969480, 2130969481, 2130969482};
   public static final int[] ATTRS_K7 = new int[]{16842752, 16842970, 2130969415, 2130969418, 2130969684};
   /**
    * Entry 0 matches entry 0 of ATTRS_J2 and ATTRS_k. 2130968657 and 2130968658 sit at positions 1
    * and 2 here, at 6 and 7 in ATTRS_J2, and at 1 and 2 in ATTRS_M1.
    */
   public static final int[] ATTRS_L7 = new int[]{16842964, 2130968657, 2130968658};
   public static final int[] ATTRS_M7 = new int[]{16842948};
   public static final int[] ATTRS_N7 = new int[]{16842960, 16842994, 16842995};

   static {
      // Assigns every ATTR_ field, as the blank-final rule requires, after all ATTRS_ arrays above
      // have been built, because static initializers run in textual order. Each value is a literal
      // and is not computed from any array length. Growing or reordering an array therefore leaves
      // these numbers unchanged, and they must be kept in step by hand. ATTR_A0 through ATTR_Z0
      // take 10 to 35 without a gap.
      ATTR_A0 = 10;
      ATTR_A3 = 9;
      ATTR_A4 = 11;
      ATTR_A5 = 1;
      ATTR_A6 = 10;
      // 64 is the largest position assigned anywhere in this block. It fits only an array of at
      // least 65 entries, such as ATTRS_p6, which has exactly 65.
      ATTR_A7 = 64;
      ATTR_B0 = 11;
      ATTR_B4 = 12;
      ATTR_B5 = 2;
      ATTR_B6 = 11;
      ATTR_C0 = 12;
      // The digit-2 constants form two runs from 0: ATTR_C2 to ATTR_F2 hold 0 to 3, and ATTR_K2 to
      // ATTR_Z2 hold 0 to 15.
      ATTR_C2 = 0;
      ATTR_C4 = 13;
      ATTR_C5 = 3;
      ATTR_C6 = 12;
      ATTR_C7 = 0;
      ATTR_D0 = 13;
      ATTR_D2 = 1;
      ATTR_D3 = 0;
      ATTR_D5 = 4;
      ATTR_D6 = 13;
      ATTR_D7 = 1;
      // Starts the unbroken run ATTR_E = 0 through ATTR_P = 11, one step per letter.
      ATTR_E = 0;
      ATTR_E0 = 14;
      ATTR_E2 = 2;
      ATTR_E3 = 1;
      ATTR_E5 = 5;
      ATTR_E6 = 14;
      ATTR_E7 = 2;
      ATTR_F = 1;
      ATTR_F0 = 15;
      ATTR_F2 = 3;
      ATTR_F5 = 6;
      ATTR_F6 = 15;
      ATTR_G = 2;
      ATTR_G0 = 16;
      ATTR_G5 = 7;
      ATTR_G6 = 16;
      ATTR_H = 3;
      ATTR_H0 = 17;
      // Several short digit-3 runs start at 0 here and nearby: D3–E3, H3–I3, N3–P3, R3–T3 and
      // W3–Y3.
      ATTR_H3 = 0;
      ATTR_H5 = 8;
      ATTR_H6 = 17;
      ATTR_I = 4;
      ATTR_I0 = 18;
      ATTR_I2 = 0;
      ATTR_I3 = 1;
      ATTR_I5 = 9;
      ATTR_I6 = 18;
      ATTR_J = 5;
      ATTR_J0 = 19;
      ATTR_J5 = 10;
      ATTR_J6 = 19;
      ATTR_K = 6;
      ATTR_K0 = 20;
      // All three K constants are 0, the same position, so they can only select different ids by
      // being applied to different arrays.
      ATTR_K1 = 0;
      ATTR_K2 = 0;
      ATTR_K3 = 0;
      ATTR_K5 = 11;
      ATTR_K6 = 20;
      ATTR_L = 7;
      ATTR_L0 = 21;
      ATTR_L1 = 1;
      ATTR_L2 = 1;
      ATTR_L3 = 1;
      ATTR_L4 = 0;
      ATTR_L5 = 12;
      ATTR_L6 = 21;
      ATTR_M = 8;
      ATTR_M0 = 22;
      ATTR_M2 = 2;
      ATTR_M5 = 13;
      ATTR_M6 = 22;
      ATTR_N = 9;
      ATTR_N0 = 23;
      ATTR_N1 = 0;
      ATTR_N2 = 3;
      ATTR_N3 = 0;
      ATTR_N5 = 14;
      ATTR_N6 = 23;
      ATTR_O = 10;
      ATTR_O0 = 24;
      ATTR_O1 = 1;
      ATTR_O2 = 4;
      ATTR_O3 = 1;
      ATTR_O5 = 15;
      ATTR_O6 = 24;
      ATTR_P = 11;
      ATTR_P0 = 25;
      ATTR_P1 = 2;
      ATTR_P2 = 5;
      ATTR_P3 = 2;
      ATTR_P5 = 16;
      ATTR_P6 = 25;
      ATTR_Q0 = 26;
      ATTR_Q1 = 3;
      ATTR_Q2 = 6;
      ATTR_Q5 = 17;
      ATTR_Q6 = 26;
      ATTR_R0 = 27;
      ATTR_R1 = 4;
      ATTR_R2 = 7;
      ATTR_R3 = 0;
      ATTR_R4 = 0;
      ATTR_R5 = 18;
      ATTR_R6 = 27;
      ATTR_S0 = 28;
      ATTR_S1 = 5;
      ATTR_S2 = 8;
      ATTR_S3 = 1;
      ATTR_S5 = 19;
      ATTR_S6 = 28;
      ATTR_T = 0;
      ATTR_T0 = 29;
      ATTR_T1 = 6;
      ATTR_T2 = 9;
      ATTR_T3 = 2;
      ATTR_T5 = 20;
      ATTR_T6 = 29;
      ATTR_U = 1;
      ATTR_U0 = 30;
      ATTR_U1 = 7;
      ATTR_U2 = 10;
      // ATTR_U4 through ATTR_Z4 hold 0 to 5, one per letter.
      ATTR_U4 = 0;
      ATTR_U5 = 21;
      ATTR_U6 = 30;
      ATTR_V0 = 31;
      ATTR_V1 = 8;
      ATTR_V2 = 11;
      ATTR_V4 = 1;
      ATTR_V5 = 22;
      ATTR_V6 = 31;
      ATTR_W = 0;
      ATTR_W0 = 32;
      ATTR_W1 = 9;
      ATTR_W2 = 12;
      ATTR_W3 = 0;
      ATTR_W4 = 2;
      ATTR_W5 = 23;
      ATTR_W6 = 32;
      ATTR_X = 1;
      ATTR_X0 = 33;
      ATTR_X1 = 10;
      ATTR_X2 = 13;
      ATTR_X3 = 1;
      ATTR_X4 = 3;
      ATTR_X5 = 24;
      ATTR_X6 = 33;
      ATTR_Y = 2;
      ATTR_Y0 = 34;
      ATTR_Y1 = 11;
      ATTR_Y2 = 14;
      ATTR_Y3 = 2;
      ATTR_Y4 = 4;
      ATTR_Y5 = 25;
      ATTR_Y6 = 34;
      ATTR_Z = 3;
      ATTR_Z0 = 35;
      ATTR_Z1 = 12;
      ATTR_Z2 = 15;
      ATTR_Z4 = 5;
      ATTR_Z6 = 35;
      // ATTR_a0 through ATTR_n0 hold 4 to 17. Their numbers overlap the other digit-0 constants:
      // ATTR_a0 and ATTR_u0 are both 4, and ATTR_g0 and ATTR_A0 are both 10.
      ATTR_a0 = 4;
      ATTR_a1 = 36;
      // 15 is also the value of ATTR_Z2, the end of the K2–Z2 run. The number alone does not tell
      // which array a constant belongs to.
      ATTR_a2 = 15;
      // ATTR_a3 = 16 is followed by ATTR_b3 = 19 and ATTR_c3 = 20. No constant here holds 17 or
      // 18.
      ATTR_a3 = 16;
      ATTR_a5 = 6;
      // ATTR_a6 through ATTR_k6 hold 0 to 10. The run then skips: ATTR_l6 is 12 and ATTR_m6 is 14,
      // so no constant here holds 11 or 13.
      ATTR_a6 = 0;
      ATTR_a7 = 36;
      ATTR_b0 = 5;
      ATTR_b1 = 37;
      ATTR_b2 = 16;
      ATTR_b3 = 19;
      ATTR_b5 = 7;
      ATTR_b6 = 1;
      ATTR_b7 = 37;
      ATTR_c0 = 6;
      // ATTR_a1 = 36 and ATTR_b1 = 37 are followed by 39 here. No constant here holds 38.
      ATTR_c1 = 39;
      ATTR_c3 = 20;
      ATTR_c5 = 8;
      ATTR_c6 = 2;
      ATTR_c7 = 38;
      ATTR_d0 = 7;
      ATTR_d1 = 40;
      ATTR_d2 = 0;
      ATTR_d5 = 9;
      ATTR_d6 = 3;
      ATTR_d7 = 39;
      ATTR_e0 = 8;
      ATTR_e1 = 41;
      ATTR_e3 = 0;
      ATTR_e6 = 4;
      ATTR_e7 = 40;
      ATTR_f0 = 9;
      ATTR_f2 = 0;
      ATTR_f3 = 1;
      ATTR_f6 = 5;
      ATTR_f7 = 41;
      ATTR_g0 = 10;
      ATTR_g1 = 0;
      ATTR_g2 = 1;
      ATTR_g3 = 2;
      ATTR_g6 = 6;
      ATTR_g7 = 42;
      ATTR_h0 = 11;
      ATTR_h1 = 1;
      ATTR_h6 = 7;
      ATTR_h7 = 43;
      ATTR_i0 = 12;
      ATTR_i1 = 2;
      ATTR_i3 = 1;
      ATTR_i5 = 0;
      ATTR_i6 = 8;
      ATTR_i7 = 44;
      ATTR_j0 = 13;
      ATTR_j1 = 3;
      ATTR_j3 = 2;
      ATTR_j4 = 0;
      ATTR_j5 = 1;
      ATTR_j6 = 9;
      ATTR_j7 = 45;
      ATTR_k0 = 14;
      ATTR_k1 = 4;
      ATTR_k2 = 0;
      ATTR_k3 = 3;
      ATTR_k4 = 1;
      ATTR_k5 = 2;
      ATTR_k6 = 10;
      ATTR_k7 = 46;
      // Begins the run ATTR_l = 0 through ATTR_s = 7, one per letter.
      ATTR_l = 0;
      ATTR_l0 = 15;
      ATTR_l1 = 5;
      ATTR_l2 = 1;
      ATTR_l3 = 4;
      ATTR_l4 = 2;
      ATTR_l5 = 3;
      ATTR_l6 = 12;
      ATTR_l7 = 47;
      ATTR_m = 1;
      ATTR_m0 = 16;
      ATTR_m1 = 6;
      ATTR_m2 = 2;
      ATTR_m3 = 6;
      ATTR_m4 = 3;
      ATTR_m5 = 4;
      ATTR_m6 = 14;
      ATTR_m7 = 48;
      ATTR_n = 2;
      ATTR_n0 = 17;
      ATTR_n3 = 7;
      ATTR_n4 = 4;
      ATTR_n5 = 5;
      ATTR_n7 = 49;
      ATTR_o = 3;
      ATTR_o3 = 8;
      ATTR_o5 = 6;
      // ATTR_o6 and ATTR_q6 are both 0. The q6 run then continues without a gap through ATTR_Z6 =
      // 35, so 36 constants share it.
      ATTR_o6 = 0;
      ATTR_o7 = 50;
      ATTR_p = 4;
      ATTR_p1 = 0;
      ATTR_p3 = 9;
      // ATTR_p4 = 0 begins an unbroken run that continues past z4 = 10 into ATTR_A4 = 11, ATTR_B4
      // = 12 and ATTR_C4 = 13.
      ATTR_p4 = 0;
      ATTR_p5 = 7;
      ATTR_p7 = 51;
      ATTR_q = 5;
      ATTR_q1 = 1;
      ATTR_q4 = 1;
      ATTR_q6 = 0;
      ATTR_q7 = 52;
      ATTR_r = 6;
      ATTR_r0 = 0;
      // ATTR_r3 to ATTR_z3 hold 0 to 8, and ATTR_A3 = 9 continues the same count.
      ATTR_r3 = 0;
      ATTR_r4 = 2;
      ATTR_r6 = 1;
      ATTR_r7 = 53;
      ATTR_s = 7;
      ATTR_s0 = 1;
      ATTR_s1 = 0;
      ATTR_s3 = 1;
      ATTR_s4 = 3;
      ATTR_s6 = 2;
      ATTR_s7 = 54;
      // ATTR_s0 is 1 and this is 3. No constant in the r0–z0 run holds 2. The run then continues
      // to ATTR_z0 = 9 and joins ATTR_A0 = 10.
      ATTR_t0 = 3;
      ATTR_t1 = 1;
      ATTR_t3 = 2;
      ATTR_t4 = 4;
      ATTR_t6 = 3;
      // After ATTR_s7 = 54 this jumps to 57. No constant holds 55 or 56, and ATTR_u7 to ATTR_z7
      // continue as 58 to 63, ending at ATTR_A7 = 64.
      ATTR_t7 = 57;
      ATTR_u0 = 4;
      ATTR_u1 = 2;
      ATTR_u3 = 3;
      ATTR_u4 = 5;
      ATTR_u6 = 4;
      ATTR_u7 = 58;
      // ATTR_v = 0, ATTR_w = 1 and ATTR_x = 2 form the last of the single-letter runs.
      ATTR_v = 0;
      ATTR_v0 = 5;
      ATTR_v3 = 4;
      ATTR_v4 = 6;
      ATTR_v6 = 5;
      ATTR_v7 = 59;
      ATTR_w = 1;
      ATTR_w0 = 6;
      ATTR_w3 = 5;
      ATTR_w4 = 7;
      ATTR_w6 = 6;
      ATTR_w7 = 60;
      ATTR_x = 2;
      ATTR_x0 = 7;
      ATTR_x3 = 6;
      ATTR_x4 = 8;
      ATTR_x6 = 7;
      ATTR_x7 = 61;
      ATTR_y0 = 8;
      ATTR_y3 = 7;
      ATTR_y4 = 9;
      ATTR_y6 = 8;
      ATTR_y7 = 62;
      ATTR_z0 = 9;
      ATTR_z3 = 8;
      ATTR_z4 = 10;
      // With ATTR_A5 = 1 through ATTR_Y5 = 25, this 0 completes an unbroken run of 26 positions.
      // An array read with ATTR_Y5 therefore needs at least 26 entries.
      ATTR_z5 = 0;
      // 9 here followed by ATTR_A6 = 10 continues the q6 run. Its last member, ATTR_Z6 = 35, needs
      // an array of at least 36 entries.
      ATTR_z6 = 9;
      ATTR_z7 = 63;
   }
}
