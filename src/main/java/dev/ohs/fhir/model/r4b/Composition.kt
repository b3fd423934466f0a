/*
 * Models a FHIR R4B Composition resource as immutable data classes, one for the resource and one
 * each for its attester, relatesTo, event and section parts, plus enums for the coded values. Each
 * data class has an open mutable Builder. `toBuilder` turns an instance into a builder, nested
 * values included, and `build` turns the builder back into a new instance. The fields that have no
 * default are the Builder's constructor parameters, so an instance cannot be built without them.
 * JSON conversion goes through the serializer named in each `@Serializable` annotation, and the
 * enums convert between constants and their string codes with `fromCode` and `toString`.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CompositionAttesterSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionEventSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A set of resources composed into a single coherent clinical statement with clinical attestation. */
@SerialName("Composition")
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
  val identifier: dev.ohs.fhir.model.r4b.Identifier? = null,
  val status: Enumeration<Composition.CompositionStatus>,
  val type: CodeableConcept,
  val category: List<CodeableConcept> = emptyList(),
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val date: DateTime,
  val author: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val title: String,
  val confidentiality: Enumeration<Composition.Confidentiality>? = null,
  val attester: List<Composition.Attester> = emptyList(),
  val custodian: dev.ohs.fhir.model.r4b.Reference? = null,
  val relatesTo: List<Composition.RelatesTo> = emptyList(),
  val event: List<Composition.Event> = emptyList(),
  val section: List<Composition.Section> = emptyList(),
) : DomainResource() {
  /**
   * Passes the four required fields to the Builder constructor and converts `type`, `date` and
   * `title` with their own `toBuilder`. Every optional nested value is converted the same way, and
   * a null stays null. Each list is mapped element by element into a new mutable list of builders,
   * keeping its order. `build()` on the result therefore creates a Composition whose nested values
   * have all been rebuilt.
   */
  override fun toBuilder(): Builder = Builder(status, type.toBuilder(), date.toBuilder(), title.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.author = author.map { it.toBuilder() }.toMutableList()
    // Confidentiality is an Enumeration with no builder here, so the builder gets the same object
    // the resource holds; `status` goes into the constructor the same way.
    b.confidentiality = confidentiality
    b.attester = attester.map { it.toBuilder() }.toMutableList()
    b.custodian = custodian?.toBuilder()
    b.relatesTo = relatesTo.map { it.toBuilder() }.toMutableList()
    b.event = event.map { it.toBuilder() }.toMutableList()
    b.section = section.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Required values are constructor parameters; every other property starts as null or as an empty
   * list. All properties are open vars, so a subclass can override them.
   */
  open class Builder(
    open var status: Enumeration<Composition.CompositionStatus>,
    open var type: CodeableConcept.Builder,
    open var date: DateTime.Builder,
    open var title: String.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Builders are kept in insertion order, and `build` maps them in that order, so list order
     * carries into the built resource.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: dev.ohs.fhir.model.r4b.Identifier.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var author: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    /**
     * Holds the Enumeration value itself rather than a builder; `build` hands it over unchanged.
     */
    open var confidentiality: Enumeration<Composition.Confidentiality>? = null
    open var attester: MutableList<Composition.Attester.Builder> = mutableListOf()
    open var custodian: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var relatesTo: MutableList<Composition.RelatesTo.Builder> = mutableListOf()
    open var event: MutableList<Composition.Event.Builder> = mutableListOf()
    open var section: MutableList<Composition.Section.Builder> = mutableListOf()

    /**
     * Creates a new Composition from the builder's current state by calling `build` on each nested
     * builder. A null builder becomes a null field and an empty builder list becomes an empty
     * list, so calling this on a builder with only the required values set gives a Composition
     * with just those four fields.
     */
    override fun build(): Composition = Composition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier?.build(),
      status = status,
      type = type.build(),
      category = category.map { it.build() },
      subject = subject?.build(),
      encounter = encounter?.build(),
      date = date.build(),
      author = author.map { it.build() },
      title = title.build(),
      confidentiality = confidentiality,
      attester = attester.map { it.build() },
      custodian = custodian?.build(),
      relatesTo = relatesTo.map { it.build() },
      event = event.map { it.build() },
      section = section.map { it.build() },
    )
  }

  /**
   * Attestation entry of a Composition; only `mode` is required, while `time` and `party` may be
   * null.
   */
  @Serializable(with = CompositionAttesterSerializer::class)
  data class Attester(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val mode: Enumeration<Composition.CompositionAttestationMode>,
    val time: DateTime? = null,
    val party: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * Passes `mode` to the Builder constructor unchanged and converts the optional `time` and
     * `party`, and both extension lists, into builders.
     */
    open fun toBuilder(): Builder = Builder(mode).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.time = time?.toBuilder()
      b.party = party?.toBuilder()
    }

    /**
     * Unlike the resource-level Builder, this one has no base class; `mode` must be supplied when
     * it is created.
     */
    open class Builder(
      open var mode: Enumeration<Composition.CompositionAttestationMode>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var time: DateTime.Builder? = null
      open var party: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      /**
       * Builds `time` and `party` only when their builders are non-null; each extension list is
       * built element by element.
       */
      open fun build(): Composition.Attester = Composition.Attester(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        mode = mode,
        time = time?.build(),
        party = party?.build(),
      )
    }
  }

  /**
   * Each constant carries its code, the URI of its code system and a display text.
   */
  enum class CompositionAttestationMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Personal("personal", "http://hl7.org/fhir/composition-attestation-mode", "Personal"),
    Professional("professional", "http://hl7.org/fhir/composition-attestation-mode", "Professional"),
    Legal("legal", "http://hl7.org/fhir/composition-attestation-mode", "Legal"),
    Official("official", "http://hl7.org/fhir/composition-attestation-mode", "Official"),
    ;

    /**
     * Returns the code rather than the constant name, so `Personal.toString()` gives "personal".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code: "personal" gives Personal, but "Personal" or any
       * other string throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): CompositionAttestationMode =
        when (code) {
          "personal" -> Personal
          "professional" -> Professional
          "legal" -> Legal
          "official" -> Official
          else -> throw IllegalArgumentException("Unknown code $code for enum CompositionAttestationMode")
        }
    }
  }

  /**
   * Status codes used for Composition.status, with the same code, system and display layout as the
   * other enums here.
   */
  enum class CompositionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    /**
     * A Kotlin identifier cannot contain a hyphen, so this constant's name differs from its code
     * "entered-in-error".
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of `code`: `fromCode(Entered_In_Error.code)` returns Entered_In_Error, and any
       * string not in the list throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CompositionStatus =
        when (code) {
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
        }
    }
  }

  /**
   * Codes are single uppercase letters, and the display holds the lowercase descriptive word.
   */
  enum class Confidentiality(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    U("U", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "unrestricted"),
    L("L", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "low"),
    M("M", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "moderate"),
    N("N", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "normal"),
    R("R", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "restricted"),
    V("V", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", "very restricted"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is case-sensitive, so "R" gives R while "r" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Confidentiality =
        when (code) {
          "U" -> U
          "L" -> L
          "M" -> M
          "N" -> N
          "R" -> R
          "V" -> V
          else -> throw IllegalArgumentException("Unknown code $code for enum Confidentiality")
        }
    }
  }

  /**
   * Codes for RelatesTo.code, which states how this composition relates to another document.
   */
  enum class DocumentRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/document-relationship-type", "Replaces"),
    Transforms("transforms", "http://hl7.org/fhir/document-relationship-type", "Transforms"),
    Signs("signs", "http://hl7.org/fhir/document-relationship-type", "Signs"),
    Appends("appends", "http://hl7.org/fhir/document-relationship-type", "Appends"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): DocumentRelationshipType =
        when (code) {
          "replaces" -> Replaces
          "transforms" -> Transforms
          "signs" -> Signs
          "appends" -> Appends
          else -> throw IllegalArgumentException("Unknown code $code for enum DocumentRelationshipType")
        }
    }
  }

  /**
   * Event part of a Composition; every field is optional, so its Builder takes no constructor
   * arguments.
   */
  @Serializable(with = CompositionEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val period: Period? = null,
    val detail: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and copies each field across, turning nested values into
     * builders and leaving nulls as null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.period = period?.toBuilder()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var period: Period.Builder? = null
      open var detail: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Builds the `code` and `detail` lists element by element and `period` only when it is set.
       */
      open fun build(): Composition.Event = Composition.Event(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.map { it.build() },
        period = period?.build(),
        detail = detail.map { it.build() },
      )
    }
  }

  /**
   * List modes used by Section.mode.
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
       * Accepts only the three lowercase codes; anything else throws IllegalArgumentException.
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
   * Links this composition to another document. Both `code` and `target` are required, and
   * `target` is a choice between an Identifier and a Reference.
   */
  @Serializable(with = CompositionRelatesToSerializer::class)
  data class RelatesTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<Composition.DocumentRelationshipType>,
    val target: Composition.RelatesTo.Target,
  ) : BackboneElement() {
    /**
     * Target has no builder, so the Builder and this RelatesTo share the same Target object, and
     * only the extension lists are turned into builders.
     */
    open fun toBuilder(): Builder = Builder(code, target).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * `target` is stored as a finished Target value; to change it, assign a new Target rather than
     * editing a builder.
     */
    open class Builder(
      open var code: Enumeration<Composition.DocumentRelationshipType>,
      open var target: Composition.RelatesTo.Target,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): Composition.RelatesTo = Composition.RelatesTo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code,
        target = target,
      )
    }

    /**
     * Sealed choice type with exactly two variants, so a `when` over a Target is exhaustive
     * without an else branch.
     */
    @Serializable(with = CompositionRelatesToTargetSerializer::class)
    sealed interface Target {
      /**
       * Safe casts: each returns the variant when it matches and null otherwise, so
       * `asIdentifier()` on a Reference target gives null.
       */
      fun asIdentifier(): Composition.RelatesTo.Target.Identifier? = this as? Composition.RelatesTo.Target.Identifier
      fun asReference(): Composition.RelatesTo.Target.Reference? = this as? Composition.RelatesTo.Target.Reference

      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Composition.RelatesTo.Target
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Composition.RelatesTo.Target

      companion object {
        /**
         * Picks the first non-null argument. With both set, `from(id, ref)` returns Identifier(id)
         * and `ref` is ignored; with both null it returns null.
         */
        fun from(
          identifierValue: dev.ohs.fhir.model.r4b.Identifier?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Composition.RelatesTo.Target? = when {
          identifierValue != null -> Composition.RelatesTo.Target.Identifier(identifierValue)
          referenceValue != null -> Composition.RelatesTo.Target.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  /**
   * A Section may contain nested Sections through `section`, so a composition's sections form a
   * tree of any depth; every field is optional.
   */
  @Serializable(with = CompositionSectionSerializer::class)
  data class Section(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String? = null,
    val code: CodeableConcept? = null,
    val author: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val focus: dev.ohs.fhir.model.r4b.Reference? = null,
    val text: Narrative? = null,
    val mode: Enumeration<Composition.ListMode>? = null,
    val orderedBy: CodeableConcept? = null,
    val entry: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val emptyReason: CodeableConcept? = null,
    val section: List<Composition.Section> = emptyList(),
  ) : BackboneElement() {
    /**
     * Calls `toBuilder` on each nested Section, recursing through the whole subtree to a depth
     * equal to its nesting.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.title = title?.toBuilder()
      b.code = code?.toBuilder()
      b.author = author.map { it.toBuilder() }.toMutableList()
      b.focus = focus?.toBuilder()
      b.text = text?.toBuilder()
      b.mode = mode
      b.orderedBy = orderedBy?.toBuilder()
      b.entry = entry.map { it.toBuilder() }.toMutableList()
      b.emptyReason = emptyReason?.toBuilder()
      b.section = section.map { it.toBuilder() }.toMutableList()
    }

    /**
     * All fields start as null or empty, so an empty Builder builds a Section with no content.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var title: String.Builder? = null
      open var code: CodeableConcept.Builder? = null
      open var author: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var focus: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var text: Narrative.Builder? = null
      open var mode: Enumeration<Composition.ListMode>? = null
      open var orderedBy: CodeableConcept.Builder? = null
      open var entry: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var emptyReason: CodeableConcept.Builder? = null
      open var section: MutableList<Composition.Section.Builder> = mutableListOf()

      /**
       * Builds nested Sections recursively through their own `build`, keeping the order of every
       * list.
       */
      open fun build(): Composition.Section = Composition.Section(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        title = title?.build(),
        code = code?.build(),
        author = author.map { it.build() },
        focus = focus?.build(),
        text = text?.build(),
        mode = mode,
        orderedBy = orderedBy?.build(),
        entry = entry.map { it.build() },
        emptyReason = emptyReason?.build(),
        section = section.map { it.build() },
      )
    }
  }
}
