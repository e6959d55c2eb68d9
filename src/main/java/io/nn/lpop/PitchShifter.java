/*
 * Changes the speed and pitch of interleaved 16-bit PCM audio. processFrames first time-stretches
 * pendingFrames of input in inBuffer: it finds the pitch period and then drops or repeats whole
 * periods with cross-fades. It then resamples the output of that call through rateBuffer by linear
 * interpolation. Leftover input, the pending skip count, the previous period and the resampler
 * counters all carry over between calls. Positions are counted in frames, and the sample index is
 * the frame times the channel count.
 */
package io.nn.lpop;

import java.util.Arrays;

public final class PitchShifter {
    /**
     * Frames waiting in inBuffer that the tempo stage has not yet consumed.
     */
    public int pendingFrames;
    /**
     * Frames currently held in outBuffer.
     */
    public int outFrames;
    /**
     * Frames in rateBuffer still waiting to be resampled.
     */
    public int rateFrames;
    /**
     * Counts input steps of the resampler, in units of newRate; it restarts at 0 when it reaches
     * the scaled input rate.
     */
    public int phaseIndex;
    /**
     * Counts output frames of the resampler within one cycle of phaseIndex.
     */
    public int srcPos;
    /**
     * Input frames still to be copied straight through before the next period search.
     */
    public int skipFrames;
    /**
     * Period found by the previous search, used when the new match is weak.
     */
    public int lastPeriod;
    public int prevMinDiff;
    /**
     * Set by findPitchPeriod to the per-frame average difference of the best and worst candidate
     * periods.
     */
    public int minDiff;
    public int maxDiff;
    public final int inputRate;
    public final int channels;
    public final float speed;
    public final float pitch;
    public final float sampleRatio;
    public final int minPeriod;
    public final int maxPeriod;
    public final int windowSize;
    public final short[] averages;
    public short[] inBuffer;
    public short[] outBuffer;
    public short[] rateBuffer;

    public PitchShifter(float speed, float pitch, int inputRate, int channels, int outputRate) {
        this.inputRate = inputRate;
        this.channels = channels;
        this.speed = speed;
        this.pitch = pitch;
        // Example at 44100 Hz: minPeriod 110 and maxPeriod 678, which covers pitches from 65 to
        // 400 Hz, and windowSize 1356. With an output rate of 48000, sampleRatio is 0.91875.
        sampleRatio = (float) inputRate / outputRate;
        minPeriod = inputRate / 400;
        maxPeriod = inputRate / 65;
        windowSize = maxPeriod * 2;
        this.averages = new short[windowSize];
        // Each buffer starts at one window per channel and grows through ensureCapacity.
        inBuffer = new short[windowSize * channels];
        outBuffer = new short[windowSize * channels];
        rateBuffer = new short[windowSize * channels];
    }

    // Cross-fades from rampDown into rampUp over frameCount frames
    public static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        // Weights are linear: at step t the output is (rampUp*t +
        // rampDown*(frameCount-t))/frameCount. For frameCount 4 and t 1 that is one quarter up and
        // three quarters down. Each channel is walked separately by stepping channelCount samples
        // at a time.
        for (int channel = 0; channel < channelCount; channel++) {
            int outIndex = outPosition * channelCount + channel;
            int upIndex = rampUpPosition * channelCount + channel;
            int downIndex = rampDownPosition * channelCount + channel;
            for (int t = 0; t < frameCount; t++) {
                int down = (frameCount - t) * rampDown[downIndex];
                out[outIndex] = (short) ((rampUp[upIndex] * t + down) / frameCount);
                outIndex += channelCount;
                downIndex += channelCount;
                upIndex += channelCount;
            }
        }
    }

    /**
     * Appends frameCount frames, starting at frame offset in source, to the end of outBuffer after
     * growing it.
     */
    public final void copyToOutput(short[] source, int offset, int frameCount) {
        short[] out = outBuffer = ensureCapacity(outBuffer, outFrames, frameCount);
        int channels = this.channels;
        System.arraycopy(source, offset * channels, out, outFrames * channels, channels * frameCount);
        outFrames += frameCount;
    }

    /**
     * Fills averages with windowSize/skip values, each the mean of skip consecutive frames across
     * all channels, giving one mono low-rate trace. For example, skip 11 over 1356 frames gives
     * 123 values.
     */
    public final void downSample(short[] samples, int position, int skip) {
        int frameCount = windowSize / skip;
        int channels = this.channels;
        int samplesPerValue = skip * channels;
        int start = position * channels;
        for (int frame = 0; frame < frameCount; frame++) {
            int sum = 0;
            for (int k = 0; k < samplesPerValue; k++) {
                sum += samples[frame * samplesPerValue + start + k];
            }
            int average = sum / samplesPerValue;
            this.averages[frame] = (short) average;
        }
    }

    /**
     * Returns buffer unchanged when frames+count frames fit. Otherwise it returns a copy sized at
     * 1.5 times the current frame capacity plus count, for example 1356*3/2+700 = 2734 frames.
     * Callers must store the returned array.
     */
    public final short[] ensureCapacity(short[] buffer, int frames, int count) {
        int length = buffer.length;
        int channels = this.channels;
        int capacity = length / channels;
        if (frames + count <= capacity) {
            return buffer;
        }
        return Arrays.copyOf(buffer, (capacity * 3 / 2 + count) * channels);
    }

    /**
     * Reads samples as a single channel and tries each period from minPeriod to maxPeriod. For
     * each one it sums the absolute differences between one period and the next. Candidates are
     * compared by diff/period, using cross-multiplication, so longer periods are not favoured just
     * for having larger sums.
     */
    public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
        int start = position * channels;
        // These start values make the first period tried win the best test: with bestPeriod 0 the
        // left side is 0, which is below minDiff*period. Any nonzero diff beats maxDiff 0 in the
        // worst test.
        int worstPeriod = 255;
        int minDiff = 1;
        int bestPeriod = 0;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int k = 0; k < period; k++) {
                diff += Math.abs(samples[start + k] - samples[start + period + k]);
            }
            if (diff * bestPeriod < minDiff * period) {
                bestPeriod = period;
                minDiff = diff;
            }
            if (diff * worstPeriod > maxDiff * period) {
                worstPeriod = period;
                maxDiff = diff;
            }
        }
        // Stores the best and worst sums as per-frame averages for the reuse test in
        // processFrames.
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * Computes tempo = speed/pitch, which sets how much audio is dropped or repeated, and rate =
     * sampleRatio*pitch, which sets the resampling. For example, speed 1.5 and pitch 1 at equal
     * rates give tempo 1.5 and rate 1, so only the tempo stage changes the audio.
     */
    public final void processFrames() {
        int originalOutFrames = this.outFrames;
        float speed = this.speed;
        float pitch = this.pitch;
        float tempo = speed / pitch;
        float rate = sampleRatio * pitch;
        double tempoValue = tempo;
        int inputRate = this.inputRate;
        int channels = this.channels;
        // A tempo within 0.00001 of 1 needs no stretching, so all pending input is copied straight
        // to the output.
        if (!(tempoValue > 1.00001) && !(tempoValue < 0.99999)) {
            copyToOutput(this.inBuffer, 0, this.pendingFrames);
            this.pendingFrames = 0;
        } else {
            int pendingFrames = this.pendingFrames;
            int windowSize = this.windowSize;
            // Only whole windows are processed; with fewer than windowSize pending frames, the
            // input waits for more.
            if (pendingFrames >= windowSize) {
                int position = 0;
                do {
                    int skipFrames = this.skipFrames;
                    // Frames owed by an earlier stretch step pass through unchanged, at most one
                    // window per pass.
                    if (skipFrames > 0) {
                        int count = Math.min(windowSize, skipFrames);
                        copyToOutput(this.inBuffer, position, count);
                        this.skipFrames -= count;
                        position += count;
                    } else {
                        short[] input = this.inBuffer;
                        int skip;
                        // The search runs at about 4 kHz to keep it cheap; 44100 Hz gives skip 11.
                        if (inputRate > 4000) {
                            skip = inputRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxPeriod = this.maxPeriod;
                        int minPeriod = this.minPeriod;
                        int period;
                        if (channels == 1 && skip == 1) {
                            period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                        } else {
                            downSample(input, position, skip);
                            int reducedMin = minPeriod / skip;
                            int reducedMax = maxPeriod / skip;
                            short[] averages = this.averages;
                            period = findPitchPeriod(averages, 0, reducedMin, reducedMax);
                            if (skip != 1) {
                                // Refine the coarse period around the full-rate estimate
                                int scaledPeriod = period * skip;
                                int margin = skip * 4;
                                int lower = scaledPeriod - margin;
                                int upper = scaledPeriod + margin;
                                if (lower >= minPeriod) {
                                    minPeriod = lower;
                                }
                                if (upper <= maxPeriod) {
                                    maxPeriod = upper;
                                }
                                if (channels == 1) {
                                    period = findPitchPeriod(input, position, minPeriod, maxPeriod);
                                } else {
                                    downSample(input, position, 1);
                                    period = findPitchPeriod(averages, 0, minPeriod, maxPeriod);
                                }
                            }
                        }
                        int minDiff = this.minDiff;
                        int maxDiff = this.maxDiff;
                        int usedPeriod;
                        // The previous period is kept only
                        // when the new match is weak: minDiff nonzero, a previous period exists,
                        // the worst diff is at most 3 times the best, and minDiff exceeds 1.5
                        // times the previous one.
                        if (minDiff == 0 || (usedPeriod = this.lastPeriod) == 0 || maxDiff > minDiff * 3 || minDiff * 2 <= prevMinDiff * 3) {
                            usedPeriod = period;
                        }
                        prevMinDiff = minDiff;
                        this.lastPeriod = period;
                        // Speeding up: two consecutive periods are cross-faded into newFrames
                        // frames, and position moves past usedPeriod+newFrames. Below tempo 2,
                        // skipFrames adds a pass-through. For example, tempo 1.5 and period 100
                        // give a 100-frame fade plus 100 skipped frames, so 300 input frames
                        // become 200 output frames.
                        if (tempoValue > 1.0) {
                            short[] source = this.inBuffer;
                            int newFrames;
                            if (tempo >= 2.0F) {
                                // For example, tempo 3 and period 100 give 50 output frames for
                                // 150 consumed.
                                newFrames = (int) (usedPeriod / (tempo - 1.0F));
                            } else {
                                this.skipFrames = (int) ((2.0F - tempo) * usedPeriod / (tempo - 1.0F));
                                newFrames = usedPeriod;
                            }
                            short[] out = this.outBuffer = ensureCapacity(this.outBuffer, this.outFrames, newFrames);
                            overlapAdd(newFrames, this.channels, out, this.outFrames, source, position, source, position + usedPeriod);
                            this.outFrames += newFrames;
                            position = usedPeriod + newFrames + position;
                        } else {
                            short[] source = this.inBuffer;
                            int newFrames;
                            if (tempo < 0.5F) {
                                // For example, tempo 0.25 and period 100 give 33 faded frames, so
                                // 133 frames are output for 33 consumed.
                                newFrames = (int) (usedPeriod * tempo / (1.0F - tempo));
                            } else {
                                this.skipFrames = (int) ((2.0F * tempo - 1.0F) * usedPeriod / (1.0F - tempo));
                                newFrames = usedPeriod;
                            }
                            short[] out = this.outBuffer;
                            int outFrames = this.outFrames;
                            int total = usedPeriod + newFrames;
                            System.arraycopy(source, position * channels, this.outBuffer = ensureCapacity(out, outFrames, total), this.outFrames * channels, usedPeriod * channels);
                            overlapAdd(newFrames, this.channels, this.outBuffer, this.outFrames + usedPeriod, source, position + usedPeriod, source, position);
                            this.outFrames += total;
                            position += newFrames;
                        }
                    }
                } while (position + windowSize <= pendingFrames);
                // Unconsumed frames move to the front of inBuffer for the next call.
                int remaining = this.pendingFrames - position;
                short[] input = this.inBuffer;
                System.arraycopy(input, position * channels, input, 0, remaining * channels);
                this.pendingFrames = remaining;
            }
        }
        // Only output made in this call is resampled: it is moved into rateBuffer, removed from
        // outBuffer, and then written back at the new rate.
        if (rate != 1.0F && this.outFrames != originalOutFrames) {
            // newRate is the output rate measured against inputRate. For rate 0.5 at 44100 Hz it
            // starts at 88200, and three halvings of both give 11025 and 5512.
            int newRate;
            // Scale both rates down to keep the products below int overflow
            for (newRate = (int) (inputRate / rate); newRate > 16384 || inputRate > 16384; newRate /= 2, inputRate /= 2) {}
            int frameCount = this.outFrames - originalOutFrames;
            short[] rateBuf = this.rateBuffer = ensureCapacity(this.rateBuffer, this.rateFrames, frameCount);
            System.arraycopy(this.outBuffer, originalOutFrames * channels, rateBuf, this.rateFrames * channels, frameCount * channels);
            this.outFrames = originalOutFrames;
            this.rateFrames += frameCount;
            // Each step interpolates between frame position and frame position+1, so the last
            // frame can't be consumed in this call.
            int position = 0;
            int rateFrames;
            int lastFrame;
            while (true) {
                rateFrames = this.rateFrames;
                lastFrame = rateFrames - 1;
                if (position >= lastFrame) {
                    break;
                }
                int nextPhase;
                int srcPos;
                // Emits output frames while the output time srcPos*inputRate lies before the next
                // input step at (phaseIndex+1)*newRate.
                while (true) {
                    nextPhase = this.phaseIndex + 1;
                    srcPos = this.srcPos;
                    if (nextPhase * newRate <= srcPos * inputRate) {
                        break;
                    }
                    this.outBuffer = ensureCapacity(this.outBuffer, this.outFrames, 1);
                    for (int channel = 0; channel < channels; channel++) {
                        short[] out = this.outBuffer;
                        int outIndex = this.outFrames * channels + channel;
                        short[] rateBuffer = this.rateBuffer;
                        int inIndex = position * channels + channel;
                        short left = rateBuffer[inIndex];
                        short right = rateBuffer[inIndex + channels];
                        int srcTime = this.srcPos * inputRate;
                        int phase = this.phaseIndex;
                        int nextTime = (phase + 1) * newRate;
                        // leftWeight is the distance to the next input step, and span equals
                        // newRate. For example, with newRate 10, phase 0 and srcTime 3 the output
                        // is (3*right + 7*left)/10.
                        int leftWeight = nextTime - srcTime;
                        int span = nextTime - phase * newRate;
                        out[outIndex] = (short) (((span - leftWeight) * right + left * leftWeight) / span);
                    }
                    this.srcPos++;
                    this.outFrames++;
                }
                this.phaseIndex = nextPhase;
                // After inputRate input steps, exactly newRate output frames should exist; both
                // counters then restart, which keeps the products small.
                if (nextPhase == inputRate) {
                    this.phaseIndex = 0;
                    StateChecks.checkState(srcPos == newRate);
                    this.srcPos = 0;
                }
                position++;
            }
            // A single held frame means nothing was consumed, so rateBuffer is left as is.
            if (lastFrame == 0) {
                return;
            }
            short[] rateBuffer = this.rateBuffer;
            // The final frame is kept at the front as the left neighbour for the next call's
            // interpolation.
            System.arraycopy(rateBuffer, lastFrame * channels, rateBuffer, 0, (rateFrames - lastFrame) * channels);
            this.rateFrames -= lastFrame;
            return;
        }
    }
}
