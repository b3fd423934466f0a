/*
 * Defines the immutable Media resource and its mutable Builder, with toBuilder and build
 * converting between them field by field. status and content have no defaults, so they are the
 * Builder's constructor arguments; every other field is optional or a list. The created time is a
 * choice kept in the sealed Created interface as either a DateTime or a Period. Unlike the other
 * element fields, it moves between resource and builder as the same value instead of through a
 * builder. EventStatus maps status codes to constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MediaCreatedSerializer
import dev.ohs.fhir.model.r4b.serializers.MediaSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A photo, video, or audio recording acquired or used in healthcare. The actual content may be inline or provided by direct reference. */
@SerialName("Media")
@Serializable(with = MediaSerializer::class)
data class Media(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<Media.EventStatus>,
  val type: CodeableConcept? = null,
  val modality: CodeableConcept? = null,
  val view: CodeableConcept? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val created: Media.Created? = null,
  val issued: Instant? = null,
  val operator: Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val bodySite: CodeableConcept? = null,
  val deviceName: String? = null,
  val device: Reference? = null,
  val height: PositiveInt? = null,
  val width: PositiveInt? = null,
  val frames: PositiveInt? = null,
  val duration: Decimal? = null,
  val content: Attachment,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder from status, passed unchanged, and from content converted to a builder.
   * Each optional field is converted with a safe call, so null stays null, and each list becomes a
   * new mutable list of builders.
   */
  override fun toBuilder(): Builder = Builder(status, content.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.modality = modality?.toBuilder()
    b.view = view?.toBuilder()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // Created has no builder, so the same instance is handed over. To change it on the builder,
    // assign a new DateTime or Period wrapper.
    b.created = created
    b.issued = issued?.toBuilder()
    b.operator = operator?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite?.toBuilder()
    // deviceName uses the String element type with a builder, not kotlin.String. id is the only
    // plain kotlin.String field here.
    b.deviceName = deviceName?.toBuilder()
    b.device = device?.toBuilder()
    b.height = height?.toBuilder()
    b.width = width?.toBuilder()
    b.frames = frames?.toBuilder()
    b.duration = duration?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The two constructor parameters are the resource's required fields. All other properties start
   * as null or an empty list.
   */
  open class Builder(
    open var status: Enumeration<Media.EventStatus>,
    open var content: Attachment.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var partOf: MutableList<Reference.Builder> = mutableListOf()
    open var type: CodeableConcept.Builder? = null
    open var modality: CodeableConcept.Builder? = null
    open var view: CodeableConcept.Builder? = null
    open var subject: Reference.Builder? = null
    open var encounter: Reference.Builder? = null
    /**
     * Holds the choice wrapper directly, so build passes it on without conversion.
     */
    open var created: Media.Created? = null
    open var issued: Instant.Builder? = null
    open var operator: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var bodySite: CodeableConcept.Builder? = null
    open var deviceName: String.Builder? = null
    open var device: Reference.Builder? = null
    open var height: PositiveInt.Builder? = null
    open var width: PositiveInt.Builder? = null
    open var frames: PositiveInt.Builder? = null
    open var duration: Decimal.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and list element in order, and passes status and created
     * through unchanged.
     */
    override fun build(): Media = Media(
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

  /**
   * A value is always exactly one variant, because each wrapper holds a single DateTime or Period.
   */
  @Serializable(with = MediaCreatedSerializer::class)
  sealed interface Created {
    /**
     * These as? casts return null for the other variant. For example, asPeriod() on a
     * Created.DateTime gives null.
     */
    fun asDateTime(): Media.Created.DateTime? = this as? Media.Created.DateTime
    fun asPeriod(): Media.Created.Period? = this as? Media.Created.Period

    /**
     * The wrapper names shadow the package's DateTime and Period types, so the wrapped value is
     * typed with the full package name.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Media.Created
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Media.Created

    companion object {
      /**
       * Merges two separate optional fields into one choice. If both are non-null, the DateTime
       * wins and the Period is dropped; if both are null, the result is null. For example,
       * from(dt, p) gives Created.DateTime(dt).
       */
      fun from(
        createdDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        createdPeriod: dev.ohs.fhir.model.r4b.Period?,
      ): Media.Created? = when {
        createdDateTime != null -> Media.Created.DateTime(createdDateTime)
        createdPeriod != null -> Media.Created.Period(createdPeriod)
        else -> null
      }
    }
  }

  /**
   * Each constant carries its code, its code-system URI and a display text. toString returns the
   * code, so hyphenated codes such as in-progress appear in output rather than the constant name
   * In_Progress.
   */
  enum class EventStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code. For example, "on-hold" gives On_Hold, while
       * "On_Hold" or "ON-HOLD" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EventStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> In_Progress
          "not-done" -> Not_Done
          "on-hold" -> On_Hold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum EventStatus")
        }
    }
  }
}
