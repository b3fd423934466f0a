/*
 * Models a List resource, its Entry elements and the ListMode and ListStatus code enums, with
 * builders for the resource and for each entry. toBuilder passes the required status and mode to
 * the Builder constructor unchanged and converts every other nested value into a builder. build
 * reverses this, building each value and mapping lists into new lists. Because the class itself is
 * named List, the explicit kotlin.collections.List import makes a bare List in property types mean
 * the collection, so the resource and its members are written with full package names.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ListEntrySerializer
import dev.ohs.fhir.model.r4.serializers.ListSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list is a curated collection of resources.
 */
@Serializable(with = ListSerializer::class)
@SerialName("List")
public data class List(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<dev.ohs.fhir.model.r4.List.ListStatus>,
  public val mode: Enumeration<dev.ohs.fhir.model.r4.List.ListMode>,
  public val title: String? = null,
  public val code: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val date: DateTime? = null,
  public val source: Reference? = null,
  public val orderedBy: CodeableConcept? = null,
  public val note: List<Annotation> = emptyList(),
  public val entry: List<dev.ohs.fhir.model.r4.List.Entry> = emptyList(),
  public val emptyReason: CodeableConcept? = null,
) : DomainResource() {
  /**
   * One member of the curated list: item, a reference, is the only required value, so the entry's
   * builder takes just that. ListEntrySerializer handles its encoding.
   */
  @Serializable(with = ListEntrySerializer::class)
  public data class Entry(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val flag: CodeableConcept? = null,
    public val deleted: Boolean? = null,
    public val date: DateTime? = null,
    public val item: Reference,
  ) : BackboneElement() {
    /**
     * item is converted to its builder for the constructor; the optional flag, deleted and date
     * stay null when absent through ?.toBuilder().
     */
    public fun toBuilder(): Builder =
      Builder(item.toBuilder()).apply {
        id = this@Entry.id
        extension = this@Entry.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Entry.modifierExtension.map { it.toBuilder() }.toMutableList()
        flag = this@Entry.flag?.toBuilder()
        deleted = this@Entry.deleted?.toBuilder()
        date = this@Entry.date?.toBuilder()
      }

    /**
     * Extends no base builder, so its build is a plain method, not an override.
     */
    public class Builder(
      public var item: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var flag: CodeableConcept.Builder? = null

      public var deleted: Boolean.Builder? = null

      public var date: DateTime.Builder? = null

      /**
       * The return type is written in full because a bare List in this file names the collection
       * type, not this resource.
       */
      public fun build(): dev.ohs.fhir.model.r4.List.Entry =
        dev.ohs.fhir.model.r4.List.Entry(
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
   * Each constant carries its code, code system and display label.
   */
  public enum class ListMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List");

    /**
     * Returns the code, so Snapshot prints as snapshot.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup by code: fromCode("changes") returns Changes, while "Changes" or an
       * unknown code throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ListMode =
        when (code) {
          "working" -> Working
          "snapshot" -> Snapshot
          "changes" -> Changes
          else -> throw IllegalArgumentException("Unknown code $code for enum ListMode")
        }
    }
  }

  /**
   * The code entered-in-error contains hyphens, so it differs from the constant name
   * EnteredInError. Only toString and fromCode translate between them; the built-in valueOf
   * expects the constant name.
   */
  public enum class ListStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Current("current", "http://hl7.org/fhir/list-status", "Current"),
    Retired("retired", "http://hl7.org/fhir/list-status", "Retired"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/list-status", "Entered In Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("entered-in-error") returns EnteredInError, while fromCode("EnteredInError")
       * throws IllegalArgumentException because only codes are matched.
       */
      public fun fromCode(code: kotlin.String): ListStatus =
        when (code) {
          "current" -> Current
          "retired" -> Retired
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum ListStatus")
        }
    }
  }

  /**
   * status and mode go into the constructor unchanged, as neither is held as a builder; the apply
   * block then converts the optional values and lists.
   */
  public override fun toBuilder(): Builder =
    Builder(status, mode).apply {
      // this@List refers to the resource, since bare names inside apply resolve to the Builder's
      // properties.
      id = this@List.id
      meta = this@List.meta?.toBuilder()
      implicitRules = this@List.implicitRules?.toBuilder()
      language = this@List.language?.toBuilder()
      text = this@List.text?.toBuilder()
      contained = this@List.contained.map { it.toBuilder() }.toMutableList()
      extension = this@List.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@List.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@List.identifier.map { it.toBuilder() }.toMutableList()
      title = this@List.title?.toBuilder()
      code = this@List.code?.toBuilder()
      subject = this@List.subject?.toBuilder()
      encounter = this@List.encounter?.toBuilder()
      date = this@List.date?.toBuilder()
      source = this@List.source?.toBuilder()
      orderedBy = this@List.orderedBy?.toBuilder()
      note = this@List.note.map { it.toBuilder() }.toMutableList()
      // Each entry becomes its own builder, so an entry can be edited through this list before
      // build.
      entry = this@List.entry.map { it.toBuilder() }.toMutableList()
      emptyReason = this@List.emptyReason?.toBuilder()
    }

  /**
   * Requires status and mode up front because List gives them no default; everything else starts
   * null or empty, matching List's defaults.
   */
  public class Builder(
    public var status: Enumeration<dev.ohs.fhir.model.r4.List.ListStatus>,
    public var mode: Enumeration<dev.ohs.fhir.model.r4.List.ListMode>,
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

    public var title: String.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    public var date: DateTime.Builder? = null

    public var source: Reference.Builder? = null

    public var orderedBy: CodeableConcept.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Holds entry builders, each of which needs its item reference before it can be created.
     */
    public var entry: MutableList<dev.ohs.fhir.model.r4.List.Entry.Builder> = mutableListOf()

    public var emptyReason: CodeableConcept.Builder? = null

    /**
     * Builds a new List from the builder's current contents. status and mode pass through
     * unchanged, optional values stay null when unset, and each list is mapped into a new list.
     */
    public override fun build(): dev.ohs.fhir.model.r4.List =
      dev.ohs.fhir.model.r4.List(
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
}
