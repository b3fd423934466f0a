/*
 * Models the R5 list resource, a collection of entries that each reference one item and are tagged
 * with a status and mode. It uses an immutable data class, a builder and two coded enums.
 * toBuilder converts nested elements to builders and build converts them back, while entries cross
 * in both directions as Entry values. Because the explicit import of kotlin.collections.List takes
 * precedence over this same-package class, bare List in this file means the Kotlin collection, and
 * the resource is always written dev.ohs.fhir.model.r5.List.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ListEntrySerializer
import dev.ohs.fhir.model.r5.serializers.ListSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialized through ListSerializer. status and mode have no defaults and must be supplied.
 */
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
  val status: Enumeration<dev.ohs.fhir.model.r5.List.ListStatus>,
  val mode: Enumeration<dev.ohs.fhir.model.r5.List.ListMode>,
  val title: String? = null,
  val code: CodeableConcept? = null,
  val subject: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val date: DateTime? = null,
  val source: Reference? = null,
  val orderedBy: CodeableConcept? = null,
  val note: List<Annotation> = emptyList(),
  val entry: List<dev.ohs.fhir.model.r5.List.Entry> = emptyList(),
  val emptyReason: CodeableConcept? = null,
) : DomainResource() {
  /**
   * status and mode go straight into the constructor. Other fields become builders when present,
   * and lists are copied into new mutable lists, so edits to the builder leave this instance as it
   * is.
   */
  override fun toBuilder(): Builder =
    Builder(status, mode).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.title = title?.toBuilder()
      it.code = code?.toBuilder()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.date = date?.toBuilder()
      it.source = source?.toBuilder()
      it.orderedBy = orderedBy?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // Entries have no builder here. The list is copied, but the Entry instances are shared; all
      // of their properties are val.
      it.entry = entry.toMutableList()
      it.emptyReason = emptyReason?.toBuilder()
    }

  /**
   * Its constructor arguments are the two values build cannot default.
   */
  class Builder(
    var status: Enumeration<dev.ohs.fhir.model.r5.List.ListStatus>,
    var mode: Enumeration<dev.ohs.fhir.model.r5.List.ListMode>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var title: String.Builder? = null
    var code: CodeableConcept.Builder? = null
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var date: DateTime.Builder? = null
    var source: Reference.Builder? = null
    var orderedBy: CodeableConcept.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var entry: MutableList<dev.ohs.fhir.model.r5.List.Entry> = mutableListOf()
    var emptyReason: CodeableConcept.Builder? = null

    /**
     * Builds each nested builder into a value and copies every list. The return type is spelled
     * out because List alone would mean the collection.
     */
    override fun build(): dev.ohs.fhir.model.r5.List =
      dev.ohs.fhir.model.r5.List(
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
        subject = subject.map { it.build() },
        encounter = encounter?.build(),
        date = date?.build(),
        source = source?.build(),
        orderedBy = orderedBy?.build(),
        note = note.map { it.build() },
        entry = entry.toList(),
        emptyReason = emptyReason?.build(),
      )
  }

  /**
   * An entry requires only item; flag, deleted and date are optional.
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
  ) : BackboneElement()

  /**
   * Each constant carries a code, the shared list-mode system URI and a display label, and
   * toString returns the code.
   */
  enum class ListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive match on code. fromCode("changes") gives Changes, and anything unlisted
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ListMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ListMode")
    }
  }

  /**
   * Statuses of a list. Entered_In_Error stands for the hyphenated code entered-in-error.
   */
  enum class ListStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Current("current", "http://hl7.org/fhir/list-status", "Current"),
    Retired("retired", "http://hl7.org/fhir/list-status", "Retired"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/list-status", "Entered In Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact lookup as ListMode.fromCode, over the three statuses.
       */
      fun fromCode(code: kotlin.String): ListStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ListStatus")
    }
  }
}
