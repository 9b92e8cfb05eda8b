/*
 * Bundles several small stateless adapters into one class that implements five interfaces: a
 * byte-range copier, a pass-through converter and transcoder, a component factory and an encoder
 * registrar. No method reads or writes instance state, so every instance behaves the same
 * whichever constructor built it. configure has the only bulk effect: on the EncoderConfig it is
 * given, it pairs each codec data class with the singleton encoder of the matching name. The
 * companion exposes four ready-made instances plus a mutable nullable slot that starts out empty.
 */
package ab

import app.codec.*

import com.google.android.gms.internal.clearcut.ByteArrayCopier

import app.transcode.Converter

import app.transcode.ResourceTranscoder

import kd.Dependency
import kd.DependentComponent

import sc.ComponentContainer
import sc.ComponentFactory

import image.options.Options

import uc.EncoderConfig

import v9.Transformer

import com.bumptech.glide.load.engine.Resource

class CommonHandlers() : Transformer, ComponentFactory, Converter, ResourceTranscoder, ByteArrayCopier {

    /**
     * Both secondary constructors discard their argument and delegate to the primary one, so
     * passing 0, null or any object gives an instance that behaves exactly like CommonHandlers().
     */
    constructor(value: Int) : this()

    constructor(value: Any?) : this()

    /**
     * Returns a new array holding bytes[offset until offset + length]; for example, offset 2 and
     * length 3 over a six-byte array copies indices 2, 3 and 4. A negative length fails when the
     * array is allocated, and a range that runs past bytes makes System.arraycopy throw
     * IndexOutOfBoundsException, so offset + length must stay within bytes.size.
     */
    override fun copyFrom(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * Hands the value back unchanged and only narrows its static type: null and byte arrays pass
     * through, and any other object throws ClassCastException at the cast.
     */
    override fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    /**
     * Returns the very Resource it was given and ignores options, so nothing is converted.
     */
    override fun transcode(resource: Resource, options: Options): Resource {
        return resource
    }

    /**
     * Asks the container for Dependency first, but does not pass the looked-up value on; each call
     * constructs and returns a new DependentComponent rather than a cached one.
     */
    override fun create(container: ComponentContainer): Any {
        container.get(Dependency::class.java)
        return DependentComponent()
    }

    /**
     * Each line pairs a data class with its encoder's INSTANCE singleton, so repeated calls hand
     * the same encoder objects to the config. The 78 registrations run in source order, and no
     * class appears twice; how the config treats a second registration of one class is up to
     * EncoderConfig.
     */
    fun configure(config: EncoderConfig) {
        config.registerEncoder(ClientEvent::class.java, ClientEventEncoder.INSTANCE)
        config.registerEncoder(SessionRecord::class.java, SessionRecordEncoder.INSTANCE)
        config.registerEncoder(EventMetadata::class.java, EventMetadataEncoder.INSTANCE)
        config.registerEncoder(EventOptions::class.java, EventOptionsEncoder.INSTANCE)
        config.registerEncoder(EventDetails::class.java, EventDetailsEncoder.INSTANCE)
        config.registerEncoder(EventLabel::class.java, EventLabelEncoder.INSTANCE)
        config.registerEncoder(DeviceInfo::class.java, DeviceInfoEncoder.INSTANCE)
        config.registerEncoder(DeviceState::class.java, DeviceStateEncoder.INSTANCE)
        config.registerEncoder(SystemInfo::class.java, SystemInfoEncoder.INSTANCE)
        config.registerEncoder(SdkInfo::class.java, SdkInfoEncoder.INSTANCE)
        config.registerEncoder(AppInfo::class.java, AppInfoEncoder.INSTANCE)
        config.registerEncoder(AppState::class.java, AppStateEncoder.INSTANCE)
        config.registerEncoder(ImageInfo::class.java, ImageInfoEncoder.INSTANCE)
        config.registerEncoder(ImageFormat::class.java, ImageFormatEncoder.INSTANCE)
        config.registerEncoder(ImageSize::class.java, ImageSizeEncoder.INSTANCE)
        config.registerEncoder(ImageSource::class.java, ImageSourceEncoder.INSTANCE)
        config.registerEncoder(ModelInfo::class.java, ModelInfoEncoder.INSTANCE)
        config.registerEncoder(ModelOptions::class.java, ModelOptionsEncoder.INSTANCE)
        config.registerEncoder(ModelSource::class.java, ModelSourceEncoder.INSTANCE)
        config.registerEncoder(ModelDownload::class.java, ModelDownloadEncoder.INSTANCE)
        config.registerEncoder(DownloadStatus::class.java, DownloadStatusEncoder.INSTANCE)
        config.registerEncoder(DownloadOptions::class.java, DownloadOptionsEncoder.INSTANCE)
        config.registerEncoder(DownloadResult::class.java, DownloadResultEncoder.INSTANCE)
        config.registerEncoder(InferenceInfo::class.java, InferenceInfoEncoder.INSTANCE)
        config.registerEncoder(InferenceStats::class.java, InferenceStatsEncoder.INSTANCE)
        config.registerEncoder(InferenceResult::class.java, InferenceResultEncoder.INSTANCE)
        config.registerEncoder(InferenceOptions::class.java, InferenceOptionsEncoder.INSTANCE)
        config.registerEncoder(LatencyStats::class.java, LatencyStatsEncoder.INSTANCE)
        config.registerEncoder(DetectorOptions::class.java, DetectorOptionsEncoder.INSTANCE)
        config.registerEncoder(DetectorResult::class.java, DetectorResultEncoder.INSTANCE)
        config.registerEncoder(DetectorStats::class.java, DetectorStatsEncoder.INSTANCE)
        config.registerEncoder(DetectionEntry::class.java, DetectionEntryEncoder.INSTANCE)
        config.registerEncoder(DetectionSummary::class.java, DetectionSummaryEncoder.INSTANCE)
        config.registerEncoder(PipelineInfo::class.java, PipelineInfoEncoder.INSTANCE)
        config.registerEncoder(PipelineStage::class.java, PipelineStageEncoder.INSTANCE)
        config.registerEncoder(PipelineStats::class.java, PipelineStatsEncoder.INSTANCE)
        config.registerEncoder(PipelineOptions::class.java, PipelineOptionsEncoder.INSTANCE)
        config.registerEncoder(PipelineResult::class.java, PipelineResultEncoder.INSTANCE)
        config.registerEncoder(RuntimeInfo::class.java, RuntimeInfoEncoder.INSTANCE)
        config.registerEncoder(RuntimeStats::class.java, RuntimeStatsEncoder.INSTANCE)
        config.registerEncoder(AccelerationInfo::class.java, AccelerationInfoEncoder.INSTANCE)
        config.registerEncoder(AccelerationOptions::class.java, AccelerationOptionsEncoder.INSTANCE)
        config.registerEncoder(AccelerationResult::class.java, AccelerationResultEncoder.INSTANCE)
        config.registerEncoder(AccelerationStats::class.java, AccelerationStatsEncoder.INSTANCE)
        config.registerEncoder(DelegateInfo::class.java, DelegateInfoEncoder.INSTANCE)
        config.registerEncoder(DelegateOptions::class.java, DelegateOptionsEncoder.INSTANCE)
        config.registerEncoder(DelegateResult::class.java, DelegateResultEncoder.INSTANCE)
        config.registerEncoder(DelegateStats::class.java, DelegateStatsEncoder.INSTANCE)
        config.registerEncoder(ValidationInfo::class.java, ValidationInfoEncoder.INSTANCE)
        config.registerEncoder(ValidationResult::class.java, ValidationResultEncoder.INSTANCE)
        config.registerEncoder(ValidationStats::class.java, ValidationStatsEncoder.INSTANCE)
        config.registerEncoder(FeatureInfo::class.java, FeatureInfoEncoder.INSTANCE)
        config.registerEncoder(FeatureOptions::class.java, FeatureOptionsEncoder.INSTANCE)
        config.registerEncoder(FeatureResult::class.java, FeatureResultEncoder.INSTANCE)
        config.registerEncoder(ErrorInfo::class.java, ErrorInfoEncoder.INSTANCE)
        config.registerEncoder(ErrorDetails::class.java, ErrorDetailsEncoder.INSTANCE)
        config.registerEncoder(ConfigInfo::class.java, ConfigInfoEncoder.INSTANCE)
        config.registerEncoder(ConfigOptions::class.java, ConfigOptionsEncoder.INSTANCE)
        config.registerEncoder(ConfigResult::class.java, ConfigResultEncoder.INSTANCE)
        config.registerEncoder(TaskInfo::class.java, TaskInfoEncoder.INSTANCE)
        config.registerEncoder(TaskOptions::class.java, TaskOptionsEncoder.INSTANCE)
        config.registerEncoder(TaskResult::class.java, TaskResultEncoder.INSTANCE)
        config.registerEncoder(TaskStats::class.java, TaskStatsEncoder.INSTANCE)
        config.registerEncoder(TaskStage::class.java, TaskStageEncoder.INSTANCE)
        config.registerEncoder(TaskLabel::class.java, TaskLabelEncoder.INSTANCE)
        config.registerEncoder(ScanInfo::class.java, ScanInfoEncoder.INSTANCE)
        config.registerEncoder(ScanOptions::class.java, ScanOptionsEncoder.INSTANCE)
        config.registerEncoder(ScanResult::class.java, ScanResultEncoder.INSTANCE)
        config.registerEncoder(ScanStats::class.java, ScanStatsEncoder.INSTANCE)
        config.registerEncoder(TextInfo::class.java, TextInfoEncoder.INSTANCE)
        config.registerEncoder(TextOptions::class.java, TextOptionsEncoder.INSTANCE)
        config.registerEncoder(TextResult::class.java, TextResultEncoder.INSTANCE)
        config.registerEncoder(TextStats::class.java, TextStatsEncoder.INSTANCE)
        config.registerEncoder(TextBlock::class.java, TextBlockEncoder.INSTANCE)
        config.registerEncoder(TextLine::class.java, TextLineEncoder.INSTANCE)
        config.registerEncoder(UsageInfo::class.java, UsageInfoEncoder.INSTANCE)
        config.registerEncoder(UsageStats::class.java, UsageStatsEncoder.INSTANCE)
        config.registerEncoder(UsageSummary::class.java, UsageSummaryEncoder.INSTANCE)
    }

    companion object {
        @JvmField
        var current: CommonHandlers? = null

        /**
         * DEFAULT, SHARED, COMMON and STANDARD are four separate instances created once when the
         * companion is initialized. They behave alike because the class holds no state, but they
         * are distinct objects, so identity comparisons between them are false.
         */
        @JvmField
        val DEFAULT = CommonHandlers()

        @JvmField
        val SHARED = CommonHandlers()

        @JvmField
        val COMMON = CommonHandlers()

        @JvmField
        val STANDARD = CommonHandlers()
    }
}
