/*
 * Plays several unrelated roles chosen by the constructor, all reusing the same three fields: kind
 * records the role, bits holds a long, and next holds the object the role works on. With the
 * no-argument constructor it is a growable bit set of 64-bit words linked through next, where each
 * step down the chain subtracts 64 from the index. Wrapping an ExtractorInput, SeekableInput or
 * TimestampSource, it forwards calls to next and shifts positions, timestamps or lengths by bits.
 * With a VideoFrameHost it posts output events to that host's listener executor, and with an
 * Orientation it adjusts a pair of floats packed in bits. Every method casts next to the type its
 * own role needs, so a method only works when next holds that role's object.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Wraps an {@link ExtractorInput} such that its reported stream position and stream length are offset.
 */
public final class OffsetExtractorInput implements SeekableInput , Poolable,ExtractorOutput, ExtractorInput,TimestampSource {
  /**
   * Values written: 0 for a bit-set word, 2 from copyOf, 3 for a host listener, 4 for the offset
   * input, 6 from the Orientation constructor, 7 for a timestamp source, or any value passed to
   * the two general constructors.
   */
  public int kind;
public long bits;
public Object next;

/**
 * When bit 0 of i is set, the orientation is dropped and next stays null, which sends
 * computeCoordinate down its two-axis path. For i=0 the orientation is kept. In both cases kind is
 * 6 and bits is 0.
 */
public OffsetExtractorInput(Orientation orientation,int i){
	this((i&1)!=0?null:orientation,0L,6);
}
/**
 * Nothing is created when the chain ends before the target word, because a missing word holds no
 * set bits.
 */
public void clearBit(int i){
	if(i>=64){
		OffsetExtractorInput nextWord=(OffsetExtractorInput) next;
		if(nextWord!=null){
			nextWord.clearBit(i-64);
		}
		return;
	}
	this.bits&=~(1L<<i);
}

/**
 * Zeroes every word but keeps the linked words, so the chain never gets shorter.
 */
public void clearBits(){
	this.bits=0;
OffsetExtractorInput nextWord=(OffsetExtractorInput) this.next;
if(nextWord!=null){
	nextWord.clearBits();
}
}
/**
 * Counts the set bits strictly below index i across the chain. For bits 0b1011 and i=2 the mask is
 * 0b11, giving 2. For i=70 with a next word, the result is the full count of this word plus the
 * next word's count below index 6.
 */
public int countBitsBefore(int i){
	OffsetExtractorInput nextWord=(OffsetExtractorInput) this.next;
if(nextWord==null){
	long word=this.bits;
	if(i>=64){
		return Long.bitCount(word);
	}
	else{
	return Long.bitCount(word&(1L<<i)-1);}
}
if(i<64){
	return Long.bitCount(this.bits&(1L<<i)-1);
}
int i2=nextWord.countBitsBefore(i-64);
return Long.bitCount(this.bits)+i2;
}

/**
 * New words come from the no-argument constructor, so they start as kind 0 with every bit clear.
 */
public void ensureNext(){
	if(((OffsetExtractorInput) this.next)==null){
		this.next=new OffsetExtractorInput();
	}
}
/**
 * Horizontal takes the high 32 bits; any other orientation, null included, takes the low 32. The
 * chosen bits are reinterpreted as a float.
 */
public float extractFloat(long j){
	return Float.intBitsToFloat((int) (((Orientation) this.next)==Orientation.Horizontal?j>>32:j&4294967295L));
}
/**
 * An index past the end appends empty words until it is reached, so even a read can grow the
 * chain.
 */
public boolean getBit(int i){
	if(i>=64){
		ensureNext();
		return ((OffsetExtractorInput) this.next).getBit(i-64);
	}
	else{
		return((1L<<i)&this.bits)!=0;
	}
}

/**
 * The notification is posted to the host's listener executor rather than handled on the calling
 * thread.
 */
@Override
public void onEnded() {
    Runnable task = new RunnableTask(21, this);
    ((VideoFrameHost)this.next).listenerExecutor.execute(task);
}

/**
 * Shifts bit i and everything above it up by one, then writes z at i. For bits 0b101, insertBit(1,
 * true) first gives 0b1001 and then 0b1011.
 */
public void insertBit(int i,boolean z){
	if(i>=64){
		ensureNext();
		((OffsetExtractorInput) this.next).insertBit(i-64,z);
		return;
	}
	// Read before the shift, which pushes bit 63 out of this word. That bit becomes bit 0 of the
	// next word.
	boolean carry=(this.bits&Long.MIN_VALUE)!=0;
	long mask=(1L<<i)- 1;
	this.bits=(~mask&this.bits)<<1|this.bits&mask;
	if(z){
		setBit(i);
	}
	else{
		clearBit(i);
	}
	// With no carry and no next word there is nothing to move on. Otherwise the next word is
	// created if needed and takes the carry, even a false one, so its own bits shift up as well.
	if(!carry&&((OffsetExtractorInput) this.next)==null){
		return;
	}
	ensureNext();
	OffsetExtractorInput nextWord=(OffsetExtractorInput) this.next;
	nextWord.insertBit(0,carry);
}
/**
 * Returns the old value of bit i and shifts every higher bit, across the chain, down by one. For
 * bits 0b1011, removeBit(1) returns true and leaves 0b101.
 */
public boolean removeBit(int i){
	if(i>=64){
		ensureNext();
		return ((OffsetExtractorInput) this.next).removeBit(i-64);
	}
	boolean z=(this.bits&(1L<<i))!=0;
	// Clearing bit i first means the bit that wraps to position 63 in the rotation below is always
	// zero.
	this.bits&=~(1L<<i);
	long mask=(1L<<i)- 1;
	// Bits above the removed one shift down by one position.
	this.bits=(this.bits&mask)|Long.rotateRight(this.bits&~mask,1);
	OffsetExtractorInput nextWord=(OffsetExtractorInput) this.next;
	if(nextWord!=null){
		// Bit 0 of the next word fills position 63 and is then removed from that word, which
		// repeats the shift down the rest of the chain.
		if(nextWord.getBit(0)){
			setBit(63);
		}
		OffsetExtractorInput nextWord2=(OffsetExtractorInput) this.next;
		nextWord2.removeBit(0);
	}
	return z;
}
public void setBit(int i){
	if(i>=64){
		ensureNext();
		((OffsetExtractorInput) this.next).setBit(i-64);
		return;
	}
	this.bits=(1l<<i)|this.bits;
}

/**
 * For kind 0, the later words are printed first, each joined by "xx", and Long.toBinaryString
 * drops leading zeros. Other kinds use Object's form.
 */
@Override
public String toString(){
	switch(this.kind){
	case 0:
		if(((OffsetExtractorInput) this.next)==null){
			return Long.toBinaryString(this.bits);
		}
		return ((OffsetExtractorInput) this.next).toString()+"xx"+Long.toBinaryString(this.bits);
	}
	return super.toString();
}
/**
 * Treats bits as a pair of floats, with x in the high 32 bits and y in the low 32. It adds j
 * through OffsetMath.plus and stores the sum back only when z is true. The later steps read the
 * stored bits, which equal that sum only when z was true.
 */
public long computeCoordinate(float f,long j,boolean z){
	long e;
	if(z){
		long current=this.bits;
		e=OffsetMath.plus(current,j);
		this.bits=e;
	}
	else{
		e=OffsetMath.plus(this.bits,j);
	}
	// The negated test sends a NaN size to the fixed constant just like a size below f.
	if(!((((Orientation) this.next)==null?OffsetMath.getDistance(e):Math.abs(extractFloat(e)))>=f)){
		return 9205357640488583168L;
	}
	// With no orientation, each stored coordinate is divided by OffsetMath.getDistance of the
	// pair, and that pair multiplied by f is subtracted from the stored bits.
	if(((Orientation) this.next)==null){
		long current=this.bits;
		float distance=OffsetMath.getDistance(current);
		float unitX=Float.intBitsToFloat((int) (current>>32)) /distance;
		float unitY=Float.intBitsToFloat((int) (4294967295L&current)) /distance;
		return OffsetMath.minus(this.bits,OffsetMath.times(f,((((long) Float.floatToRawIntBits(unitX))<<32)|(((long) Float.floatToRawIntBits(unitY))&4294967295L))));
	}
	// With an orientation, only that axis moves toward zero by f, and the other axis is kept. For
	// Horizontal with x=5, y=2 and f=1 the result is x=4, y=2; with x=-5 it is x=-4.
	float extractFloat=extractFloat(this.bits)-(Math.signum(extractFloat(this.bits))*f);
	float extractFloat2=Float.intBitsToFloat((int) (((Orientation) this.next)==Orientation.Horizontal?this.bits&4294967295L:this.bits>>32));
	if(((Orientation) this.next).equals(Orientation.Horizontal)){
		return((((long) Float.floatToRawIntBits(extractFloat))<<32)|(((long) Float.floatToRawIntBits(extractFloat2))&4294967295L));
	}
	return((((long) Float.floatToRawIntBits(extractFloat2))<<32)|(((long) Float.floatToRawIntBits(extractFloat))&4294967295L));
}

/**
 * Positions are reported relative to the offset: an inner position of 1000 with offset 200 reads
 * as 800. getLength and getPeekPosition subtract in the same way.
 */
@Override
public long getPosition() {
    return ((ExtractorInput)this.next).getPosition() - this.bits;
}
@Override
public long getLength() {
    return ((ExtractorInput)this.next).getLength() - this.bits;
}
/**
 * The seek map goes out wrapped in an OffsetSeekMap built with this object and the original map.
 */
@Override
public void seekMap(final SeekMap seekMap) {
    ((ExtractorOutput)this.next).seekMap(new OffsetSeekMap(this, seekMap, seekMap));
}
@Override
public TrackOutput track(int i,int i2){
	return((ExtractorOutput) this.next).track(i,i2);
}
/**
 * The copy wraps a copy of the inner input, keeps the same offset and is tagged kind 2.
 */
@Override
public SeekableInput copyOf(){
	return new OffsetExtractorInput(((SeekableInput) this.next).copyOf(),this.bits,2);
}

public OffsetExtractorInput(long j,Object obj,int i){
	this.kind=i;
	this.bits=j;
	this.next=obj;
}
public OffsetExtractorInput(Object obj,long j,int i){
	this.kind=i;
	this.next=obj;
	this.bits=j;
}
/**
 * checkArgument rejects an offset greater than the input's current position, so the first reported
 * position is never negative.
 */
public OffsetExtractorInput(ExtractorInput input,long offset){
	this.kind=4;
	this.next=input;
	Checks.checkArgument(input.getPosition()>=offset);
	this.bits=offset;
}
/**
 * tags is accepted but not stored. bits holds the timestamp used when source is null.
 */
public OffsetExtractorInput(TimestampSource source,CaptureTags tags,long j){
	this.kind=7;
	this.next=source;
	this.bits=j;
}
public OffsetExtractorInput(VideoFrameHost host){
	this.kind=3;
	this.next=host;
}
public OffsetExtractorInput(){
	this.kind=0;
	this.bits=0;
}
/**
 * Reads, peeks and skips pass through untouched. Only positions, lengths and timestamps are
 * shifted by bits.
 */
@Override
public boolean readFullyOrEnd(byte[] buffer,int i,int i2,boolean z){
	return((ExtractorInput) this.next).readFullyOrEnd(buffer,i,i2,z);
}
@Override
public void advancePeekPosition(int i){
	((ExtractorInput) this.next).advancePeekPosition(i);
}
@Override
public boolean advancePeekPositionOrEnd(int i,boolean z){
	return((ExtractorInput) this.next).advancePeekPositionOrEnd(i,z);
}
@Override
public void resetPeekPosition(){
	((ExtractorInput) this.next).resetPeekPosition();
}

@Override
public void skipFully(int i){
	((ExtractorInput) this.next).skipFully(i);
}
@Override
public boolean peekFullyOrEnd(byte[] buffer,int i,int i2,boolean z){
	return((ExtractorInput) this.next).peekFullyOrEnd(buffer,i,i2,z);
}
@Override
public void peekFully(int i,byte[] buffer,int i2){
	((ExtractorInput) this.next).peekFully(i,buffer,i2);
}
@Override
public int skip(int i){
	return((ExtractorInput) this.next).skip(i);
}
@Override
public int peek(int i,byte[] buffer,int i2){
	return((ExtractorInput) this.next).peek(i,buffer,i2);
}
@Override
public void endTracks(){
	((ExtractorOutput) this.next).endTracks();
}
@Override
public TrackType getTrackType(){
	TimestampSource source=(TimestampSource) this.next;
	if(source!=null){
		return source.getTrackType();
	}
	return TrackType.UNKNOWN;
}
@Override
public DataType getDataType(){
	TimestampSource source=(TimestampSource) this.next;
	if(source!=null){
		return source.getDataType();
	}
	return DataType.UNKNOWN;
}

/**
 * The source's timestamp takes priority. Without a source, bits is returned unless it equals -1,
 * and in that case the message goes to ErrorReporter; 0 is returned only if that call returns.
 */
@Override
public long getTimestamp(){
	TimestampSource source=(TimestampSource) this.next;
	if(source!=null){
		return source.getTimestamp();
	}
	else if(this.bits!=-1){
		return this.bits;
	}
	ErrorReporter.throwIllegalStateMessage("No timestamp is available.");
	return 0;
}
@Override
public TimestampKind getTimestampKind(){
	TimestampSource source=(TimestampSource) this.next;
	if(source!=null){
		return source.getTimestampKind();
	}
	return TimestampKind.UNKNOWN;
}

@Override
public boolean hasNext(){
	return((SeekableInput) this.next).hasNext();
}

@Override
public long next(){
	return((SeekableInput) this.next).next()+this.bits;
}
/**
 * That one value is returned as is instead of being shifted by the offset. Every other timestamp
 * has bits added, as in next.
 */
@Override
public long getLastTimestampUs(){
	long lastTimestampUs=((SeekableInput) this.next).getLastTimestampUs();
	if(lastTimestampUs==-9223372036854775807L){
		return -9223372036854775807L;
	}
	return lastTimestampUs+this.bits;
}
@Override
public void readFully(byte[] buffer,int i,int i2){
	((ExtractorInput) this.next).readFully(buffer,i,i2);
}
@Override
public int read(byte[] buffer,int i,int i2){
	return((ExtractorInput) this.next).read(buffer,i,i2);
}
@Override
public void onError(CameraTimeoutException error){
	Executor executorVar=((VideoFrameHost)this.next).listenerExecutor;
    Runnable task = new ErrorDispatchTask(29, this, error);
	executorVar.execute(task);
}
@Override
public long getPeekPosition(){
	return((ExtractorInput) this.next).getPeekPosition()-this.bits;
}
@Override
public void onOutputFrameRateChanged(float f){
	Executor executorVar=((VideoFrameHost)this.next).listenerExecutor;
    Runnable task = new FrameRateChangeRunnable(this, f, 1);
	executorVar.execute(task);
}
/**
 * A frame at timestamp 0 also sets the host's zeroTimestampFrameAvailable flag. bits keeps the
 * latest frame timestamp before the event is posted to the executor.
 */
@Override
public void onOutputFrameAvailableForRendering(long j,boolean z){
	if(j==0){
		((VideoFrameHost) this.next).zeroTimestampFrameAvailable=true;
	}
	this.bits=j;
	Executor executorVar=((VideoFrameHost)this.next).listenerExecutor;
	Runnable task = new FrameAvailableTask(this, j, z, 1);
	executorVar.execute(task);
}
@Override
public void onOutputSizeChanged(int i,int i2){
	Executor executorVar=((VideoFrameHost)this.next).listenerExecutor;
	Runnable task = new OutputSizeChangeTask(this, i, i2, 1);
	executorVar.execute(task);
}
}
