/*
 * Models a composition resource as an immutable data class, with a mutable Builder for edits;
 * custom serializers named in the annotations handle encoding. A round trip goes like this:
 * toBuilder turns each field whose type has its own builder into that builder, a caller changes
 * the Builder's vars, and build rebuilds every nested value into a new Composition. The four
 * fields with no default (status, type, date, title) are Builder constructor arguments, so a
 * Builder can never exist without them. Nested Attester, Event and Section values have no builders
 * here and pass through both directions as the same objects inside fresh lists.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CompositionAttesterSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionEventSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Inside this package a bare String names the model's own String type, which has toBuilder and
 * build; kotlin.String is written out where a plain Kotlin string is meant, as for id.
 */
@Serializable(with = CompositionSerializer::class)
data class Composition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val status: Enumeration<Composition.CompositionStatus>,
  val type: CodeableConcept,
  val category: List<CodeableConcept> = emptyList(),
  val subject: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val date: DateTime,
  val useContext: List<UsageContext> = emptyList(),
  val author: List<Reference> = emptyList(),
  val name: String? = null,
  val title: String,
  val note: List<Annotation> = emptyList(),
  val attester: List<Composition.Attester> = emptyList(),
  val custodian: Reference? = null,
  val relatesTo: List<RelatedArtifact> = emptyList(),
  val event: List<Composition.Event> = emptyList(),
  val section: List<Composition.Section> = emptyList(),
) : DomainResource() {
  /**
   * Required fields go through the Builder constructor: status is handed over unchanged, while
   * type, date and title become builders. Optional single values map through ?. so a null stays
   * null. Lists map element by element into new MutableLists, so adding to or removing from a
   * builder list leaves this instance's lists untouched.
   */
  override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), date.toBuilder(), title.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // Attester, event and section entries go into a new list as the same finished objects; to
      // change one, replace its list element with a new value, for example made with the data
      // class copy function.
      it.attester = attester.toMutableList()
      it.custodian = custodian?.toBuilder()
      it.relatesTo = relatesTo.map { item -> item.toBuilder() }.toMutableList()
      it.event = event.toMutableList()
      it.section = section.toMutableList()
    }

  /**
   * The constructor parameters mirror the Composition fields that have no default, so build can
   * always supply them.
   */
  class Builder(
    var status: Enumeration<Composition.CompositionStatus>,
    var type: CodeableConcept.Builder,
    var date: DateTime.Builder,
    var title: String.Builder,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain Kotlin string rather than a builder and is passed through as is in both
     * directions.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var author: MutableList<Reference.Builder> = mutableListOf()
    var name: String.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * This list holds finished Attester values, not builders, matching how toBuilder and build
     * treat attesters, events and sections.
     */
    var attester: MutableList<Composition.Attester> = mutableListOf()
    var custodian: Reference.Builder? = null
    var relatesTo: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var event: MutableList<Composition.Event> = mutableListOf()
    var section: MutableList<Composition.Section> = mutableListOf()

    /**
     * Calls build on every nested builder and copies the plain lists with toList. Because map and
     * toList create new lists, later adds or removes on this builder's lists do not reach an
     * already built Composition.
     */
    override fun build(): Composition =
      Composition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        status = status,
        type = type.build(),
        category = category.map { it.build() },
        subject = subject.map { it.build() },
        encounter = encounter?.build(),
        date = date.build(),
        useContext = useContext.map { it.build() },
        author = author.map { it.build() },
        name = name?.build(),
        title = title.build(),
        note = note.map { it.build() },
        attester = attester.toList(),
        custodian = custodian?.build(),
        relatesTo = relatesTo.map { it.build() },
        event = event.toList(),
        section = section.toList(),
      )
  }

  @Serializable(with = CompositionAttesterSerializer::class)
  data class Attester(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: CodeableConcept,
    val time: DateTime? = null,
    val party: Reference? = null,
  ) : BackboneElement()

  /**
   * Each constant carries its wire code, a code system URI shared by all constants, and display
   * text; the status field wraps this enum in Enumeration.
   */
  enum class CompositionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/composition-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/composition-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/composition-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/composition-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/composition-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error"),
    Deprecated("deprecated", "http://hl7.org/fhir/composition-status", "Deprecated"),
    Unknown("unknown", "http://hl7.org/fhir/composition-status", "Unknown");

    /**
     * Returning the code rather than the constant name means Entered_In_Error prints as
     * entered-in-error, and fromCode(x.toString()) gives back x for every constant.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries linearly with exact, case-sensitive matching. Input such as "Final" or
       * "final " throws IllegalArgumentException rather than returning null, so callers that may
       * see other codes must catch it.
       */
      fun fromCode(code: kotlin.String): CompositionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
    }
  }

  @Serializable(with = CompositionEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val period: Period? = null,
    val detail: List<CodeableReference> = emptyList(),
  ) : BackboneElement()

  /**
   * Sections nest recursively through the section field, so a tree of any depth is held as plain
   * values; nothing in this class limits the depth.
   */
  @Serializable(with = CompositionSectionSerializer::class)
  data class Section(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String? = null,
    val code: CodeableConcept? = null,
    val author: List<Reference> = emptyList(),
    val focus: Reference? = null,
    val text: Narrative? = null,
    val orderedBy: CodeableConcept? = null,
    val entry: List<Reference> = emptyList(),
    val emptyReason: CodeableConcept? = null,
    val section: List<Composition.Section> = emptyList(),
  ) : BackboneElement()
}
