/*
 * Models a Media resource as an immutable data class, paired with a mutable Builder for editing.
 * toBuilder turns each nested value into its own builder, and Builder.build turns them back, so a
 * change follows the order toBuilder, set fields, build. The created time is held as the sealed
 * Created choice, which is either a DateTime or a Period. Status is held as an Enumeration of the
 * nested EventStatus codes. Serialization goes through MediaSerializer and MediaCreatedSerializer
 * rather than generated serializers.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MediaCreatedSerializer
import dev.ohs.fhir.model.r4.serializers.MediaSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A photo, video, or audio recording acquired or used in healthcare. The actual content may be inline or provided by direct reference.
 */
@Serializable(with = MediaSerializer::class)
@SerialName("Media")
public data class Media(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val partOf: List<Reference> = emptyList(),
  public val status: Enumeration<Media.EventStatus>,
  public val type: CodeableConcept? = null,
  public val modality: CodeableConcept? = null,
  public val view: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val created: Media.Created? = null,
  public val issued: Instant? = null,
  public val operator: Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val bodySite: CodeableConcept? = null,
  public val deviceName: String? = null,
  public val device: Reference? = null,
  public val height: PositiveInt? = null,
  public val width: PositiveInt? = null,
  public val frames: PositiveInt? = null,
  public val duration: Decimal? = null,
  public val content: Attachment,
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Holds the created time as one of two alternatives. Inside this interface, the nested classes
  // DateTime and Period shadow the model types of the same name. That is why each wrapped value is
  // written with its full package name.
  @Serializable(with = MediaCreatedSerializer::class)
  public sealed interface Created {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Created

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Created

    /**
     * Returns this as the DateTime wrapper, or null when it is a Period; the model DateTime is
     * reached through value.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * Builds a Created from two optional values. The date-time wins when both are non-null, so
       * from(d, p) gives DateTime(d) and p is dropped. With both null the result is null, not an
       * exception. Because it is internal, only code in this module can call it.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Created? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // Allowed status codes, each with its wire code, code-system URI and display text; every entry
  // shares the same system value.
  public enum class EventStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    InProgress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    NotDone("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    OnHold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    /**
     * Returns the wire code rather than the constant name, so InProgress prints as in-progress.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match. Any other text, such as
       * In-Progress, throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): EventStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> InProgress
          "not-done" -> NotDone
          "on-hold" -> OnHold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum EventStatus")
        }
    }
  }

  // Copies this resource into a Builder. Status and content are the constructor arguments because
  // Media requires them, and content is passed as its own builder. Each list becomes a new
  // MutableList of element builders, so adding or removing entries in the builder leaves this
  // Media's lists unchanged.
  public override fun toBuilder(): Builder =
    Builder(status, content.toBuilder()).apply {
      id = this@Media.id
      meta = this@Media.meta?.toBuilder()
      implicitRules = this@Media.implicitRules?.toBuilder()
      language = this@Media.language?.toBuilder()
      text = this@Media.text?.toBuilder()
      contained = this@Media.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Media.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Media.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Media.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@Media.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@Media.partOf.map { it.toBuilder() }.toMutableList()
      type = this@Media.type?.toBuilder()
      modality = this@Media.modality?.toBuilder()
      view = this@Media.view?.toBuilder()
      subject = this@Media.subject?.toBuilder()
      encounter = this@Media.encounter?.toBuilder()
      // Created is copied as the same value, not as a builder, which matches the type of the
      // Builder's created field.
      created = this@Media.created
      issued = this@Media.issued?.toBuilder()
      operator = this@Media.operator?.toBuilder()
      reasonCode = this@Media.reasonCode.map { it.toBuilder() }.toMutableList()
      bodySite = this@Media.bodySite?.toBuilder()
      deviceName = this@Media.deviceName?.toBuilder()
      device = this@Media.device?.toBuilder()
      height = this@Media.height?.toBuilder()
      width = this@Media.width?.toBuilder()
      frames = this@Media.frames?.toBuilder()
      duration = this@Media.duration?.toBuilder()
      note = this@Media.note.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of Media. Only status and content have no default, so a Builder cannot
  // exist without them, mirroring the two required constructor parameters of Media.
  public class Builder(
    public var status: Enumeration<Media.EventStatus>,
    public var content: Attachment.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var partOf: MutableList<Reference.Builder> = mutableListOf()

    public var type: CodeableConcept.Builder? = null

    public var modality: CodeableConcept.Builder? = null

    public var view: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    public var created: Media.Created? = null

    public var issued: Instant.Builder? = null

    public var operator: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var bodySite: CodeableConcept.Builder? = null

    /**
     * deviceName uses the package's own String element, which has a builder, while id stays a
     * plain kotlin.String.
     */
    public var deviceName: String.Builder? = null

    public var device: Reference.Builder? = null

    public var height: PositiveInt.Builder? = null

    public var width: PositiveInt.Builder? = null

    public var frames: PositiveInt.Builder? = null

    public var duration: Decimal.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Creates a new Media from the builder's current state on each call. Null builders stay null
     * and empty lists become empty lists, so calling build twice gives two separate objects.
     */
    public override fun build(): Media =
      Media(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        type = type?.build(),
        modality = modality?.build(),
        view = view?.build(),
        subject = subject?.build(),
        encounter = encounter?.build(),
        created = created,
        issued = issued?.build(),
        operator = operator?.build(),
        reasonCode = reasonCode.map { it.build() },
        bodySite = bodySite?.build(),
        deviceName = deviceName?.build(),
        device = device?.build(),
        height = height?.build(),
        width = width?.build(),
        frames = frames?.build(),
        duration = duration?.build(),
        content = content.build(),
        note = note.map { it.build() },
      )
  }
}
