/*
 * Models the immutable FHIR List resource, a curated collection of entries, each pointing at a
 * record. Its required status and mode come from this file's ListStatus and ListMode enums. The
 * resource class is itself named List, but the explicit import of kotlin.collections.List takes
 * precedence over a same-package name. So bare List<...> means the Kotlin collection, and the
 * resource is always written fully qualified. toBuilder and build convert nested values to
 * builders and back, and serializers named in the annotations handle JSON.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ListEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.ListSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A list is a curated collection of resources. */
@SerialName("List")
@Serializable(with = ListSerializer::class)
data class List(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.List.ListStatus>,
  val mode: Enumeration<dev.ohs.fhir.model.r4b.List.ListMode>,
  val title: String? = null,
  val code: CodeableConcept? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val date: DateTime? = null,
  val source: Reference? = null,
  val orderedBy: CodeableConcept? = null,
  val note: List<Annotation> = emptyList(),
  val entry: List<dev.ohs.fhir.model.r4b.List.Entry> = emptyList(),
  val emptyReason: CodeableConcept? = null,
) : DomainResource() {
  /**
   * status and mode are required, so both go to the constructor unchanged as Enumerations. The
   * other fields become builders when present, and each list becomes a new MutableList of element
   * builders.
   */
  override fun toBuilder(): Builder = Builder(status, mode).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.title = title?.toBuilder()
    b.code = code?.toBuilder()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.date = date?.toBuilder()
    b.source = source?.toBuilder()
    b.orderedBy = orderedBy?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    // Entries are converted one by one, so each entry's required item reference also becomes a
    // builder.
    b.entry = entry.map { it.toBuilder() }.toMutableList()
    b.emptyReason = emptyReason?.toBuilder()
  }

  /**
   * Mutable form of the List resource. status and mode have no defaults, so they are constructor
   * arguments. Every other field starts as null or an empty list.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.List.ListStatus>,
    open var mode: Enumeration<dev.ohs.fhir.model.r4b.List.ListMode>,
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
    open var title: String.Builder? = null
    open var code: CodeableConcept.Builder? = null
    open var subject: Reference.Builder? = null
    open var encounter: Reference.Builder? = null
    open var date: DateTime.Builder? = null
    open var source: Reference.Builder? = null
    open var orderedBy: CodeableConcept.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * The element type is written fully qualified because bare List here would mean
     * kotlin.collections.List, which has no Entry.
     */
    open var entry: MutableList<dev.ohs.fhir.model.r4b.List.Entry.Builder> = mutableListOf()
    open var emptyReason: CodeableConcept.Builder? = null

    /**
     * Both the return type and the constructor call name the resource by its full path. A bare
     * List would resolve to the Kotlin collection interface, which cannot be constructed. status
     * and mode pass through, and entries are rebuilt in order.
     */
    override fun build(): dev.ohs.fhir.model.r4b.List = dev.ohs.fhir.model.r4b.List(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      mode = mode,
      title = title?.build(),
      code = code?.build(),
      subject = subject?.build(),
      encounter = encounter?.build(),
      date = date?.build(),
      source = source?.build(),
      orderedBy = orderedBy?.build(),
      note = note.map { it.build() },
      entry = entry.map { it.build() },
      emptyReason = emptyReason?.build(),
    )
  }

  /**
   * One item in the list, with an optional flag, deleted marker and date. item is the required
   * Reference and becomes the builder's constructor argument.
   */
  @Serializable(with = ListEntrySerializer::class)
  data class Entry(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val flag: CodeableConcept? = null,
    val deleted: Boolean? = null,
    val date: DateTime? = null,
    val item: Reference,
  ) : BackboneElement() {
    /**
     * item is converted to a Reference builder for the constructor, and the optional fields become
     * builders only when present.
     */
    open fun toBuilder(): Builder = Builder(item.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.flag = flag?.toBuilder()
      b.deleted = deleted?.toBuilder()
      b.date = date?.toBuilder()
    }

    open class Builder(
      open var item: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var flag: CodeableConcept.Builder? = null
      open var deleted: Boolean.Builder? = null
      open var date: DateTime.Builder? = null

      /**
       * item.build() needs no null check because the builder's item is non-nullable.
       */
      open fun build(): dev.ohs.fhir.model.r4b.List.Entry = dev.ohs.fhir.model.r4b.List.Entry(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        flag = flag?.build(),
        deleted = deleted?.build(),
        date = date?.build(),
        item = item.build(),
      )
    }
  }

  /**
   * How the list's contents should be read: a working list, a snapshot or a list of changes. Each
   * constant carries the FHIR code, system URI and display.
   */
  enum class ListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the three exact lowercase codes match. Anything else throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ListMode =
        when (code) {
          "working" -> Working
          "snapshot" -> Snapshot
          "changes" -> Changes
          else -> throw IllegalArgumentException("Unknown code $code for enum ListMode")
        }
    }
  }

  /**
   * Status of the list resource. toString gives the wire code, and fromCode is its inverse.
   */
  enum class ListStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Current("current", "http://hl7.org/fhir/list-status", "Current"),
    Retired("retired", "http://hl7.org/fhir/list-status", "Retired"),
    /**
     * The name uses underscores because Kotlin identifiers cannot contain hyphens. The code keeps
     * the hyphenated form.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/list-status", "Entered In Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "entered-in-error" maps to Entered_In_Error. Unlisted text, including the underscore form,
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ListStatus =
        when (code) {
          "current" -> Current
          "retired" -> Retired
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ListStatus")
        }
    }
  }
}
