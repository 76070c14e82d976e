/*
 * Holds fixed per-level tuning data as static lookup tables, with no instances needed. Eleven
 * 21-slot int weight tables are filled once by the static initializer, and the switch-based
 * getters hand them out. getLevelParams and getBonusParams return a fresh nine-int array per call
 * and both store it in the shared lastParams field, so whichever ran last decides what it holds.
 * getLevelWeights and getSpawnTable return arrays whose rows are the shared static tables
 * themselves, and only the level-2 spawn table depends on GameClock's random source.
 */
package com.melverio.turbo.level;

import com.melverio.turbo.GameClock;

/**
 * Every member is static, and the static block runs once when the class loads, before any getter
 * can return one of the weight tables.
 */
public class LevelData {

	/**
	 * Java zero-fills new int arrays, so all 21 slots stay 0; levels 0 to 3 in getLevelWeights use
	 * this as a row with no weight at all.
	 */
	private final static int[] emptyWeights = new int[21];
	/**
	 * Only five slots are set (0, 1, 4, 5 and 14), giving a total of 9, and each entry is no
	 * larger than the matching entry of weightsD.
	 */
	private final static int[] sparseWeightsB;
	
	/**
	 * Entry by entry, weightsD ≤ weightsE ≤ weightsF ≤ weightsG ≤ weightsH ≤ weightsI ≤ weightsJ ≤
	 * weightsK ≤ weightsC, and slot 14 is 1 in every table except emptyWeights; keeping that chain
	 * when retuning keeps later tables at least as heavy as earlier ones.
	 */
	private final static int[] weightsD;
	private final static int[] weightsE;
	private final static int[] weightsF;
	private final static int[] weightsG;
	private final static int[] weightsH;
	private final static int[] weightsI;
	private final static int[] weightsJ;
	private final static int[] weightsK;
	/**
	 * Declared last but filled as the heaviest table (total 160), and it shares slots 19 and 20
	 * only with weightsK.
	 */
	private final static int[] weightsC;
    
	/**
	 * Reassigned by both getLevelParams and getBonusParams, so it refers to the array most
	 * recently returned by either of them.
	 */
	private static int[] lastParams;

	static {
		// Each table is a new zero-filled array of 21, so any index not assigned below keeps
		// weight 0.
		sparseWeightsB = new int[21];
		sparseWeightsB[0] = 3;
		sparseWeightsB[1] = 1;	
		sparseWeightsB[4] = 3;
		sparseWeightsB[5] = 1;
		sparseWeightsB[14] = 1;
		
		weightsD = new int [21];
		weightsD[0] = 3;
		weightsD[1] = 2;
		weightsD[3] = 1;
		weightsD[4] = 3;
		weightsD[5] = 2;
		weightsD[7] = 1;
		weightsD[8] = 1;
		weightsD[9] = 1;
		weightsD[10] = 1;
		weightsD[11] = 1;
		weightsD[12] = 1;
		weightsD[13] = 1;
		weightsD[14] = 1;
		
		// Totals rise along the chain: weightsE sums to 32 and weightsF to 42.
		weightsE = new int [21];
		weightsE[0] = 4;
		weightsE[1] = 3;
		weightsE[3] = 2;
		weightsE[4] = 5;
		weightsE[5] = 3;
		weightsE[7] = 2;
		weightsE[8] = 2;
		weightsE[9] = 2;
		weightsE[10] = 2;
		weightsE[11] = 2;
		weightsE[12] = 2;
		weightsE[13] = 2;
		weightsE[14] = 1;
		
		weightsF = new int [21];
		weightsF[0] = 4;
		weightsF[1] = 4;
		weightsF[3] = 3;
		weightsF[4] = 5;
		weightsF[5] = 4;
		weightsF[7] = 3;
		weightsF[8] = 3;
		weightsF[9] = 3;
		weightsF[10] = 3;
		weightsF[11] = 3;
		weightsF[12] = 3;
		weightsF[13] = 3;
		weightsF[14] = 1;

		// First table in the chain with slots 2, 6 and 15 set; its entries sum to 55.
		weightsG = new int [21];
		weightsG[0] = 4;
		weightsG[1] = 5;
		weightsG[2] = 1;
		weightsG[3] = 4;
		weightsG[4] = 5;
		weightsG[5] = 5;
		weightsG[6] = 1;
		weightsG[7] = 4;
		weightsG[8] = 4;
		weightsG[9] = 4;
		weightsG[10] = 4;
		weightsG[11] = 4;
		weightsG[12] = 4;
		weightsG[13] = 4;
		weightsG[14] = 1;
		weightsG[15] = 1;	
		
		// Adds slots 16 and 17 and raises slot 15 to 3, for a total of 71; weightsI below totals
		// 87.
		weightsH = new int [21];
		weightsH[0] = 5;
		weightsH[1] = 6;
		weightsH[2] = 1;
		weightsH[3] = 5;
		weightsH[4] = 6;
		weightsH[5] = 6;
		weightsH[6] = 1;
		weightsH[7] = 5;
		weightsH[8] = 5;
		weightsH[9] = 5;
		weightsH[10] = 5;
		weightsH[11] = 5;
		weightsH[12] = 5;
		weightsH[13] = 5;
		weightsH[14] = 1;
		weightsH[15] = 3;
		weightsH[16] = 1;
		weightsH[17] = 1;

		weightsI = new int [21];
		weightsI[0] = 6;
		weightsI[1] = 7;
		weightsI[2] = 1;
		weightsI[3] = 6;
		weightsI[4] = 7;
		weightsI[5] = 7;
		weightsI[6] = 1;
		weightsI[7] = 6;
		weightsI[8] = 6;
		weightsI[9] = 6;
		weightsI[10] = 6;
		weightsI[11] = 6;
		weightsI[12] = 6;
		weightsI[13] = 6;
		weightsI[14] = 1;
		weightsI[15] = 5;
		weightsI[16] = 2;
		weightsI[17] = 2;

		// First table to set slot 18, at 9, which weightsK and weightsC keep; the total here is
		// 115.
		weightsJ = new int [21];
		weightsJ[0] = 7;
		weightsJ[1] = 8;
		weightsJ[2] = 3;
		weightsJ[3] = 7;
		weightsJ[4] = 8;
		weightsJ[5] = 8;
		weightsJ[6] = 3;
		weightsJ[7] = 7;
		weightsJ[8] = 7;
		weightsJ[9] = 7;
		weightsJ[10] = 7;
		weightsJ[11] = 7;
		weightsJ[12] = 7;
		weightsJ[13] = 7;
		weightsJ[14] = 1;
		weightsJ[15] = 6;
		weightsJ[16] = 3;
		weightsJ[17] = 3;
		weightsJ[18] = 9;

		// Only weightsK and weightsC set slots 19 and 20; this table sums to 137.
		weightsK = new int [21];
		weightsK[0] = 8;
		weightsK[1] = 9;
		weightsK[2] = 4;
		weightsK[3] = 8;
		weightsK[4] = 9;
		weightsK[5] = 9;
		weightsK[6] = 4;
		weightsK[7] = 8;
		weightsK[8] = 8;
		weightsK[9] = 8;
		weightsK[10] = 8;
		weightsK[11] = 8;
		weightsK[12] = 8;
		weightsK[13] = 8;
		weightsK[14] = 1;
		weightsK[15] = 8;
		weightsK[16] = 4;
		weightsK[17] = 4;
		weightsK[18] = 9;
		weightsK[19] = 2;
		weightsK[20] = 2;

		weightsC = new int [21];
		weightsC[0] = 9;
		weightsC[1] = 9;
		weightsC[2] = 6;
		weightsC[3] = 9;
		weightsC[4] = 10;
		weightsC[5] = 9;
		weightsC[6] = 6;
		weightsC[7] = 9;
		weightsC[8] = 9;
		weightsC[9] = 9;
		weightsC[10] = 9;
		weightsC[11] = 9;
		weightsC[12] = 9;
		weightsC[13] = 9;
		weightsC[14] = 1;
		weightsC[15] = 9;
		weightsC[16] = 5;
		weightsC[17] = 5;
		weightsC[18] = 9;
		weightsC[19] = 5;
		weightsC[20] = 5;
	}
	
	/**
	 * Returns the nine level parameters for the given level and keeps them as the last params.
	 */
	public static int[] getLevelParams(int levelIndex) {
		
		lastParams = new int[]{10, 100, 200, 80, 20, 0, 0, 0, 70};

		// Indices 0 to 59 each have a case, and any other index, negative or 60 and above, falls
		// to the default row.
		switch (levelIndex) {
			case 0:
				// In every array in this method, entries 3 through 7 sum to 100; here 50 + 50 + 0
				// + 0 + 0 = 100, and level 15 gives 30 + 10 + 20 + 40 + 0 = 100.
				lastParams = new int[]{40, 100, 200, 50, 50, 0, 0, 0, 60};
				break;
			case 1:
				lastParams = new int[]{40, 120, 180, 30, 70, 0, 0, 0, 70};
				break;
			case 2:
				lastParams = new int[]{40, 150, 160, 40, 30, 30, 0, 0, 65};
				break;
			case 3:
				lastParams = new int[]{40, 180, 140, 60, 30, 10, 0, 0, 65};
				break;
			case 4:
				lastParams = new int[]{40, 200, 120, 40, 40, 20, 0, 0, 65};
				break;
			case 5:
				lastParams = new int[]{40, 200, 120, 20, 60, 20, 0, 0, 65};
				break;
			case 6:
				lastParams = new int[]{40, 200, 120, 60, 20, 20, 0, 0, 65};
				break;
			case 7:
				lastParams = new int[]{40, 200, 120, 35, 30, 35, 0, 0, 65};
				break;
			case 8:
				lastParams = new int[]{40, 200, 120, 20, 60, 20, 0, 0, 65};
				break;
			case 9:
				lastParams = new int[]{40, 200, 120, 0, 30, 70, 0, 0, 65};
				break;
			case 10:
				lastParams = new int[]{40, 200, 120, 30, 50, 20, 0, 0, 65};
				break;
			case 11:
				lastParams = new int[]{40, 200, 120, 40, 30, 30, 0, 0, 65};
				break;
			case 12:
				lastParams = new int[]{40, 200, 120, 20, 60, 20, 0, 0, 70};
				break;
			case 13:
				lastParams = new int[]{40, 200, 120, 60, 20, 20, 0, 0, 65};
				break;
			case 14:
				lastParams = new int[]{40, 200, 120, 40, 40, 20, 0, 0, 65};
				break;
			case 15:
				// Level 15 is the first level whose entry 6 is nonzero; levels 0 to 14 leave it at
				// 0.
				lastParams = new int[]{40, 200, 120, 30, 10, 20, 40, 0, 65};
				break;
			case 16:
				lastParams = new int[]{40, 200, 120, 40, 30, 20, 10, 0, 65};
				break;
			case 17:
				lastParams = new int[]{40, 200, 120, 50, 30, 10, 10, 0, 65};
				break;
			case 18:
				lastParams = new int[]{40, 200, 120, 30, 40, 20, 10, 0, 65};
				break;
			case 19:
				lastParams = new int[]{40, 200, 120, 40, 30, 20, 10, 0, 65};
				break;
			case 20:
				lastParams = new int[]{40, 200, 120, 10, 30, 50, 10, 0, 65};
				break;
			case 21:
				lastParams = new int[]{40, 200, 120, 40, 40, 10, 10, 0, 65};
				break;
			case 22:
				lastParams = new int[]{40, 200, 120, 40, 20, 10, 30, 0, 65};
				break;
			case 23:
				lastParams = new int[]{40, 200, 120, 30, 50, 10, 10, 0, 65};
				break;
			case 24:
				lastParams = new int[]{40, 200, 120, 50, 30, 10, 10, 0, 65};
				break;
			case 25:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 20, 0, 65};
				break;
			case 26:
				lastParams = new int[]{40, 200, 120, 50, 30, 10, 10, 0, 65};
				break;
			case 27:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 20, 0, 65};
				break;
			case 28:
				lastParams = new int[]{40, 200, 120, 50, 10, 30, 10, 0, 65};
				break;
			case 29:
				lastParams = new int[]{40, 200, 120, 30, 40, 20, 10, 0, 65};
				break;
			case 30:
				// Level 30 is the first with a nonzero entry 7 (40), and its entry 4 drops to 0,
				// keeping the entry 3 to 7 total at 100.
				lastParams = new int[]{40, 200, 120, 30, 0, 30, 0, 40, 65};
				break;
			case 31:
				lastParams = new int[]{40, 200, 120, 30, 20, 10, 30, 10, 65};
				break;
			case 32:
				lastParams = new int[]{40, 200, 120, 20, 40, 20, 10, 10, 65};
				break;
			case 33:
				lastParams = new int[]{40, 200, 120, 40, 20, 10, 10, 20, 65};
				break;
			case 34:
				lastParams = new int[]{40, 200, 120, 30, 30, 10, 20, 10, 65};
				break;
			case 35:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 10, 10, 65};
				break;
			case 36:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 65};
				break;
			case 37:
				lastParams = new int[]{40, 200, 120, 20, 40, 20, 10, 10, 65};
				break;
			case 38:
				lastParams = new int[]{40, 200, 120, 10, 10, 60, 10, 10, 65};
				break;
			case 39:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 10, 10, 65};
				break;
			case 40:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 10, 10, 65};
				break;
			case 41:
				lastParams = new int[]{40, 200, 120, 30, 10, 10, 10, 40, 65};
				break;
			case 42:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 10, 10, 65};
				break;
			case 43:
				lastParams = new int[]{40, 200, 120, 20, 40, 20, 10, 10, 65};
				break;
			case 44:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 65};
				break;
			case 45:
				lastParams = new int[]{40, 200, 120, 55, 30, 10, 5, 0, 65};
				break;
			case 46:
				lastParams = new int[]{40, 200, 120, 20, 10, 10, 10, 50, 65};
				break;
			case 47:
				lastParams = new int[]{40, 200, 120, 30, 40, 10, 10, 10, 65};
				break;
			case 48:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 65};
				break;
			case 49:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 65};
				break;
			case 50:
				lastParams = new int[]{40, 200, 120, 40, 30, 10, 10, 10, 70};
				break;
			case 51:
				lastParams = new int[]{40, 200, 120, 10, 20, 50, 10, 10, 65};
				break;
			case 52:
				lastParams = new int[]{40, 200, 120, 40, 40, 10, 5, 5, 65};
				break;
			case 53:
				lastParams = new int[]{40, 200, 120, 10, 10, 30, 10, 40, 65};
				break;
			case 54:
				lastParams = new int[]{40, 200, 120, 30, 20, 10, 30, 10, 65};
				break;
			case 55:
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 65};
				break;
			case 56:
				lastParams = new int[]{40, 200, 120, 20, 30, 10, 10, 30, 65};
				break;
			case 57:
				lastParams = new int[]{40, 200, 120, 20, 40, 10, 10, 20, 65};
				break;
			case 58:
				lastParams = new int[]{40, 200, 120, 40, 30, 10, 10, 10, 65};
				break;
			case 59:
				// The last entry here is 40, against 60 to 70 on every other level.
				lastParams = new int[]{40, 200, 120, 30, 30, 20, 10, 10, 40};
				break;
			default:
				// Any index outside 0 to 59 gets this row; it sets all five of entries 3 to 7 (30
				// + 15 + 25 + 15 + 15 = 100).
				lastParams = new int[]{40, 200, 120, 30, 15, 25, 15, 15, 65};
				break;
		}
				
		// The returned array is the same object now held in lastParams, so a caller that writes
		// into it also changes what lastParams refers to.
		return lastParams;
	}
	
	/**
	 * Returns one row per slot for the level, each row being one of the shared 21-slot tables;
	 * callers must read the outer length because it is 4 for levels 0 and 1, 5 for level 2, 6 for
	 * level 3 and 7 for every other index.
	 */
	public static int[][] getLevelWeights(int levelIndex){

		int[][] weightsList;
		switch (levelIndex) {
			case 0: 
				// Level 0 gets four all-zero rows, so every slot weight is 0.
				weightsList = new int[][]{emptyWeights, emptyWeights, emptyWeights, emptyWeights};
				break;
			case 1:
				// Level 1 keeps four rows but makes only the last one nonzero.
				weightsList = new int[][]{emptyWeights, emptyWeights, emptyWeights, sparseWeightsB};
				break;
			case 2:
				weightsList = new int[][]{emptyWeights, emptyWeights, emptyWeights, emptyWeights, sparseWeightsB};
				break;
			case 3:
				// Level 3 has six rows, the last two sparseWeightsB; level 4 is the first with
				// seven rows.
				weightsList = new int[][]{emptyWeights, emptyWeights, emptyWeights, emptyWeights, sparseWeightsB, sparseWeightsB};
				break;
			case 4:
				// Level 4 is the only case that mixes emptyWeights into a seven-row list, as its
				// second row.
				weightsList = new int[][]{sparseWeightsB, emptyWeights, sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB};
				break;
			case 5:
				// From level 5 to 59, rows run from the heaviest table to the lightest, so the
				// first row is never lighter than any later one under the entry-wise chain.
				weightsList = new int[][]{weightsG, weightsF, weightsF, weightsF, weightsF, weightsF, weightsF};
				break;
			case 6:
				weightsList = new int[][]{weightsG, weightsG, weightsG, weightsG, weightsG, weightsG, weightsG};
				break;
			case 7:
				weightsList = new int[][]{weightsG, weightsG, weightsG, weightsG, weightsG, weightsG, weightsG};
				break;
			case 8:
				weightsList = new int[][]{weightsG, weightsG, weightsG, weightsG, weightsG, weightsG, weightsG};
				break;
			case 9:
				weightsList = new int[][]{weightsG, weightsG, weightsG, weightsG, weightsG, weightsG, weightsG};
				break;
			case 10:
				weightsList = new int[][]{weightsG, weightsG, weightsG, weightsG, weightsG, weightsG, weightsG};
				break;
			case 11:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 12:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 13:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 14:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 15:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 16:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 17:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 18:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsH, weightsH, weightsH, weightsH};
				break;
			case 19:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 20:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 21:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 22:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 23:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 24:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsI, weightsI, weightsI};
				break;
			case 25:
				// Example: level 25 gives {H, G, G, G, G, F, E}; moving up a level mostly swaps a
				// lighter table for the next heavier one, as in level 26, whose second row becomes
				// weightsH.
				weightsList = new int[][]{weightsH, weightsG, weightsG, weightsG, weightsG, weightsF, weightsE};
				break;
			case 26:
				weightsList = new int[][]{weightsH, weightsH, weightsG, weightsG, weightsG, weightsF, weightsE};
				break;
			case 27:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsG, weightsG, weightsF, weightsE};
				break;
			case 28:
				weightsList = new int[][]{weightsI, weightsH, weightsH, weightsG, weightsG, weightsF, weightsF};
				break;
			case 29:
				weightsList = new int[][]{weightsI, weightsI, weightsH, weightsG, weightsG, weightsF, weightsF};
				break;
			case 30:
				weightsList = new int[][]{weightsH, weightsH, weightsG, weightsG, weightsG, weightsF, weightsE};
				break;
			case 31:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsG, weightsG, weightsF, weightsE};
				break;
			case 32:
				weightsList = new int[][]{weightsH, weightsH, weightsH, weightsG, weightsG, weightsF, weightsF};
				break;
			case 33:
				weightsList = new int[][]{weightsI, weightsH, weightsH, weightsH, weightsG, weightsF, weightsF};
				break;
			case 34:
				weightsList = new int[][]{weightsI, weightsH, weightsH, weightsH, weightsG, weightsG, weightsF};
				break;
			case 35:
				weightsList = new int[][]{weightsI, weightsI, weightsH, weightsH, weightsG, weightsG, weightsF};
				break;
			case 36:
				weightsList = new int[][]{weightsI, weightsI, weightsH, weightsH, weightsG, weightsG, weightsG};
				break;
			case 37:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsH, weightsG, weightsG, weightsG};
				break;
			case 38:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsH, weightsG, weightsG, weightsG};
				break;
			case 39:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsG, weightsG, weightsG};
				break;
			case 40:
				weightsList = new int[][]{weightsI, weightsI, weightsI, weightsI, weightsH, weightsG, weightsG};
				break;
			case 41:
				weightsList = new int[][]{weightsJ, weightsI, weightsI, weightsI, weightsH, weightsG, weightsG};
				break;
			case 42:
				weightsList = new int[][]{weightsJ, weightsJ, weightsI, weightsI, weightsH, weightsH, weightsG};
				break;
			case 43:
				weightsList = new int[][]{weightsJ, weightsJ, weightsJ, weightsI, weightsH, weightsH, weightsG};
				break;
			case 44:
				weightsList = new int[][]{weightsK, weightsJ, weightsJ, weightsI, weightsH, weightsH, weightsG};
				break;
			case 45:
				weightsList = new int[][]{weightsJ, weightsI, weightsI, weightsI, weightsH, weightsH, weightsG};
				break;
			case 46:
				weightsList = new int[][]{weightsJ, weightsJ, weightsI, weightsI, weightsH, weightsH, weightsG};
				break;
			case 47:
				weightsList = new int[][]{weightsJ, weightsJ, weightsI, weightsI, weightsH, weightsH, weightsH};
				break;
			case 48:
				weightsList = new int[][]{weightsJ, weightsJ, weightsJ, weightsI, weightsH, weightsH, weightsH};
				break;
			case 49:
				weightsList = new int[][]{weightsJ, weightsJ, weightsJ, weightsI, weightsI, weightsH, weightsH};
				break;
			case 50:
				weightsList = new int[][]{weightsJ, weightsJ, weightsJ, weightsJ, weightsI, weightsH, weightsH};
				break;
			case 51:
				weightsList = new int[][]{weightsJ, weightsJ, weightsJ, weightsJ, weightsI, weightsI, weightsH};
				break;
			case 52:
				weightsList = new int[][]{weightsK, weightsJ, weightsJ, weightsJ, weightsI, weightsI, weightsH};
				break;
			case 53:
				weightsList = new int[][]{weightsK, weightsK, weightsJ, weightsJ, weightsI, weightsI, weightsH};
				break;
			case 54:
				weightsList = new int[][]{weightsK, weightsK, weightsJ, weightsJ, weightsI, weightsI, weightsI};
				break;
			case 55:
				weightsList = new int[][]{weightsC, weightsK, weightsJ, weightsJ, weightsJ, weightsI, weightsI};
				break;
			case 56:
				weightsList = new int[][]{weightsC, weightsK, weightsK, weightsJ, weightsJ, weightsI, weightsI};
				break;
			case 57:
				weightsList = new int[][]{weightsC, weightsC, weightsK, weightsK, weightsJ, weightsJ, weightsI};
				break;
			case 58:
				weightsList = new int[][]{weightsC, weightsC, weightsC, weightsK, weightsK, weightsJ, weightsJ};
				break;
			case 59:
				weightsList = new int[][]{weightsC, weightsC, weightsC, weightsC, weightsC, weightsK, weightsJ};
				break;
			default:
				// Unlisted indices get seven copies of the sparse table, which is much lighter
				// than the weightsC-heavy rows of level 59.
				weightsList = new int[][]{sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB, sparseWeightsB};
				break;
		}
		// The rows are references to the static tables, not copies, so a write into any row
		// changes that table for every level and every later call.
		return weightsList;
	}
	
	/**
	 * Only levels 1, 2 and 4 produce rows; level 3 and every other index return a zero-length
	 * array, never null.
	 */
	public static int[][] getSpawnTable(int levelIndex) {
		// Starts with zero rows so that any index without a case returns an empty table.
		int[][] table = new int[0][];
		
		switch (levelIndex) {
			case 1:
				// Level 1 gives seven rows ordered from weightsK down to weightsE, the reverse of
				// the light-to-heavy chain.
				table = new int[][] {weightsK, weightsJ, weightsI, weightsH, weightsG, weightsF, weightsE};
				break;
			case 2:
				// Level 2 builds 49 rows, drawing once per row from GameClock's random source, so
				// each call yields a different table and makes 49 nextInt(6) calls.
				table = new int[49][];
				for (int i = 0; i < table.length; i ++) {
					// weightsF with chance 3/6, weightsG 2/6, weightsH 1/6
					switch (GameClock.getRandom().nextInt(6)) {
						case 0:
						case 1:
						case 2:
							table[i] = weightsF;
							break;
						case 3:
						case 4:
							table[i] = weightsG;
							break;
						case 5:
							table[i] = weightsH;
							break;
					}
				}
				break;
			case 3:
				// Level 3 reassigns an empty table, giving the same result as the fallback.
				table = new int[0][];
				break;
			case 4:
				// Level 4 fills 29 rows, all pointing at the single weightsG array.
				table = new int[29][];
				for (int i = 0; i < table.length; i ++) {
					table[i] = weightsG;
				}
				break;
		}

		return table;
	}

	/**
	 * Same nine-entry layout as getLevelParams, with bonus values only for levels 1 to 4; as
	 * there, entries 3 through 7 of each row sum to 100.
	 */
	public static int[] getBonusParams(int levelIndex) {

		// This starting row is what every index other than 1 to 4 returns, including 0; it is the
		// only row here whose entry 0 is not 35 (10), with entries 3 to 7 at 80 + 20 + 0 + 0 + 0 =
		// 100.
		lastParams = new int[]{10, 100, 200, 80, 20, 0, 0, 0, 70};
		
		switch (levelIndex) {
			case 1:
				lastParams = new int[]{35, 200, 120, 40, 30, 30, 0, 0, 65};
				break;
			case 2:
				lastParams = new int[]{35, 220, 100, 40, 30, 20, 10, 0, 65};
				break;
			case 3:
				// Bonus level 3 sets entries 4 and 6 to 0 and splits the 100 between entries 3 and
				// 5 (50 + 50).
				lastParams = new int[]{35, 220, 100, 50, 0, 50, 0, 0, 65};
				break;
			case 4:
				lastParams = new int[]{35, 220, 100, 30, 30, 20, 10, 10, 65};
				break;
		}
		
		// As in getLevelParams, the returned array is the one now held in lastParams.
		return lastParams;
	}
}
