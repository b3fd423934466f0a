/*
 * Models a composition record with its attesters, related-document links, events and nested
 * sections, plus the code enums those parts use. Each data class has a mutable Builder: toBuilder
 * copies an instance into builders field by field, and build turns the builders back into a new
 * immutable instance, so edits flow from value to builder to value. Required fields are Builder
 * constructor parameters, and optional ones start as null or empty lists. RelatesTo.Target is a
 * sealed choice of identifier or reference that moves between the two forms as a whole value
 * rather than through a builder. The enums map constants to and from their wire codes through
 * toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CompositionAttesterSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionEventSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionRelatesToSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionRelatesToTargetSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A set of healthcare-related information that is assembled together into a single logical package that provides a single coherent statement of meaning, establishes its own context and that has clinical attestation with regard to who is making the statement. A Composition defines the structure and narrative content necessary for a document. However, a Composition alone does not constitute a document. Rather, the Composition must be the first entry in a Bundle where Bundle.type=document, and any other resources referenced from Composition must be included as subsequent entries in the Bundle (for example Patient, Practitioner, Encounter, etc.).
 */
@Serializable(with = CompositionSerializer::class)
@SerialName("Composition")
public data class Composition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: dev.ohs.fhir.model.r4.Identifier? = null,
  public val status: Enumeration<Composition.CompositionStatus>,
  public val type: CodeableConcept,
  public val category: List<CodeableConcept> = emptyList(),
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val date: DateTime,
  public val author: List<dev.ohs.fhir.model.r4.Reference>,
  public val title: String,
  public val confidentiality: Enumeration<Composition.V3ConfidentialityClassification>? = null,
  public val attester: List<Composition.Attester> = emptyList(),
  public val custodian: dev.ohs.fhir.model.r4.Reference? = null,
  public val relatesTo: List<Composition.RelatesTo> = emptyList(),
  public val event: List<Composition.Event> = emptyList(),
  public val section: List<Composition.Section> = emptyList(),
) : DomainResource() {
  /**
   * A party attached to the composition. Only mode is required; time and party may be absent.
   */
  @Serializable(with = CompositionAttesterSerializer::class)
  public data class Attester(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val mode: Enumeration<Composition.CompositionAttestationMode>,
    public val time: DateTime? = null,
    public val party: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * Starts from the required mode and copies the optional time and party through their own
     * builders. Either one stays null when the source has none.
     */
    public fun toBuilder(): Builder =
      Builder(mode).apply {
        id = this@Attester.id
        extension = this@Attester.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Attester.modifierExtension.map { it.toBuilder() }.toMutableList()
        time = this@Attester.time?.toBuilder()
        party = this@Attester.party?.toBuilder()
      }

    /**
     * Mutable form of Attester. mode is held as the Enumeration itself, with no builder of its
     * own.
     */
    public class Builder(
      public var mode: Enumeration<Composition.CompositionAttestationMode>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var time: DateTime.Builder? = null

      public var party: dev.ohs.fhir.model.r4.Reference.Builder? = null

      /**
       * Builds a new Attester on each call from the current field values, so the builder can be
       * reused after further edits.
       */
      public fun build(): Composition.Attester =
        Composition.Attester(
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
   * Link from this composition to another document, made of a relationship code plus a target.
   * Both are required.
   */
  @Serializable(with = CompositionRelatesToSerializer::class)
  public data class RelatesTo(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: Enumeration<Composition.DocumentRelationshipType>,
    public val target: Composition.RelatesTo.Target,
  ) : BackboneElement() {
    /**
     * Choice type for the link target. An instance is exactly one of the two variants, so code
     * that handles it can use a when over Identifier and Reference, or the as* helpers.
     */
    @Serializable(with = CompositionRelatesToTargetSerializer::class)
    public sealed interface Target {
      /**
       * Inside Target, the simple names Identifier and Reference mean these variant classes, so
       * the wrapped model types are spelled out with their full package.
       */
      public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : Target

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Target

      /**
       * Safe cast that returns null instead of throwing when this target is the other variant.
       * asReference below works the same way.
       */
      public fun asIdentifier(): Identifier? = this as? Identifier

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks a variant from two optional values. It is internal, so only code in this module
         * can call it.
         */
        internal fun from(
          identifierValue: dev.ohs.fhir.model.r4.Identifier?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Target? =
          when {
            // Identifier is checked first, so when both arguments are non-null the reference is
            // dropped. For example, from(id, ref) gives Identifier(id), from(null, ref) gives
            // Reference(ref), and from(null, null) gives null.
            identifierValue != null -> Identifier(identifierValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * code and target go straight into the Builder constructor. Because target is an immutable
     * value, the new builder shares the same Target instance instead of holding a builder for it.
     */
    public fun toBuilder(): Builder =
      Builder(code, target).apply {
        id = this@RelatesTo.id
        extension = this@RelatesTo.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@RelatesTo.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * To replace a target, assign a new Identifier or Reference variant, since there is no builder
     * for the value inside it.
     */
    public class Builder(
      public var code: Enumeration<Composition.DocumentRelationshipType>,
      public var target: Composition.RelatesTo.Target,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): Composition.RelatesTo =
        Composition.RelatesTo(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code,
          target = target,
        )
    }
  }

  /**
   * An event covered by the composition. Every field has a default, so an Event built from
   * defaults alone is valid for this type.
   */
  @Serializable(with = CompositionEventSerializer::class)
  public data class Event(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: List<CodeableConcept> = emptyList(),
    public val period: Period? = null,
    public val detail: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Uses the no-argument Builder because Event has no required fields. It then copies every
     * field, mapping each code and detail entry to its builder in the original order.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Event.id
        extension = this@Event.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Event.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Event.code.map { it.toBuilder() }.toMutableList()
        period = this@Event.period?.toBuilder()
        detail = this@Event.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Starts fully empty; calling build on a fresh builder yields an Event holding only nulls and
     * empty lists.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      public var detail: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public fun build(): Composition.Event =
        Composition.Event(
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
   * One section of the composition. Its section field holds further Section values, so sections
   * form a tree of any depth.
   */
  @Serializable(with = CompositionSectionSerializer::class)
  public data class Section(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val title: String? = null,
    public val code: CodeableConcept? = null,
    public val author: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val focus: dev.ohs.fhir.model.r4.Reference? = null,
    public val text: Narrative? = null,
    public val mode: Enumeration<Composition.SectionMode>? = null,
    public val orderedBy: CodeableConcept? = null,
    public val entry: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val emptyReason: CodeableConcept? = null,
    public val section: List<Composition.Section> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies this section and, through the section list, every subsection below it. Each child's
     * toBuilder runs in turn, so the whole subtree is duplicated, with one level of recursion per
     * level of nesting.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Section.id
        extension = this@Section.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Section.modifierExtension.map { it.toBuilder() }.toMutableList()
        title = this@Section.title?.toBuilder()
        code = this@Section.code?.toBuilder()
        author = this@Section.author.map { it.toBuilder() }.toMutableList()
        focus = this@Section.focus?.toBuilder()
        text = this@Section.text?.toBuilder()
        // mode is an Enumeration, so it is copied as the same value instead of being turned into a
        // builder.
        mode = this@Section.mode
        orderedBy = this@Section.orderedBy?.toBuilder()
        entry = this@Section.entry.map { it.toBuilder() }.toMutableList()
        emptyReason = this@Section.emptyReason?.toBuilder()
        section = this@Section.section.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable form of Section. No field is required, so it is created empty and filled by
     * assignment.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var title: String.Builder? = null

      public var code: CodeableConcept.Builder? = null

      public var author: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var focus: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public var text: Narrative.Builder? = null

      public var mode: Enumeration<Composition.SectionMode>? = null

      public var orderedBy: CodeableConcept.Builder? = null

      public var entry: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var emptyReason: CodeableConcept.Builder? = null

      /**
       * Child sections are held as builders, so a deeply nested subsection can be edited in place
       * before the parent is built.
       */
      public var section: MutableList<Composition.Section.Builder> = mutableListOf()

      /**
       * Builds children through section.map, so one call rebuilds the whole subtree from its
       * builders, with the deepest sections finished first.
       */
      public fun build(): Composition.Section =
        Composition.Section(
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

  /**
   * Attestation kinds. The constant names differ in case from their lowercase codes, so code and
   * fromCode, not name or valueOf, give and accept the wire value.
   */
  public enum class CompositionAttestationMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Personal("personal", "http://hl7.org/fhir/composition-attestation-mode", "Personal"),
    Professional("professional", "http://hl7.org/fhir/composition-attestation-mode", "Professional"),
    Legal("legal", "http://hl7.org/fhir/composition-attestation-mode", "Legal"),
    Official("official", "http://hl7.org/fhir/composition-attestation-mode", "Official");

    /**
     * Yields the lowercase code; for example, Professional prints as professional.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): CompositionAttestationMode =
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
   * Values for the composition's status field. Codes are lowercase and may contain hyphens, while
   * displays use title case.
   */
  public enum class CompositionStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preliminary("preliminary", "http://hl7.org/fhir/composition-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/composition-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/composition-status", "Amended"),
    /**
     * The only constant here whose code, entered-in-error, cannot be made from its name by
     * lowercasing alone. Its display, Entered in Error, differs again.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/composition-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Looks up an exact code: fromCode("final") returns Final, while "Final" or "EnteredInError"
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): CompositionStatus =
        when (code) {
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum CompositionStatus")
        }
    }
  }

  /**
   * Relationship kinds used by RelatesTo.code.
   */
  public enum class DocumentRelationshipType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/document-relationship-type", "Replaces"),
    Transforms("transforms", "http://hl7.org/fhir/document-relationship-type", "Transforms"),
    Signs("signs", "http://hl7.org/fhir/document-relationship-type", "Signs"),
    Appends("appends", "http://hl7.org/fhir/document-relationship-type", "Appends");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact, case-sensitive lookup as the other enums. An unknown string such as
       * "replace" throws instead of returning null.
       */
      public fun fromCode(code: kotlin.String): DocumentRelationshipType =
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
   * Modes for Section.mode, drawn from the list-mode code system. Each display differs from its
   * code; for example, changes shows as Change List.
   */
  public enum class SectionMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): SectionMode =
        when (code) {
          "working" -> Working
          "snapshot" -> Snapshot
          "changes" -> Changes
          else -> throw IllegalArgumentException("Unknown code $code for enum SectionMode")
        }
    }
  }

  /**
   * Confidentiality codes. Every constant has a null display and a one-letter code equal to its
   * name, so toString and name give the same text for this enum.
   */
  public enum class V3ConfidentialityClassification(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    U("U", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null),
    L("L", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null),
    M("M", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null),
    N("N", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null),
    R("R", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null),
    V("V", "http://terminology.hl7.org/CodeSystem/v3-Confidentiality", null);

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the six uppercase letters; a lowercase letter throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): V3ConfidentialityClassification =
        when (code) {
          "U" -> U
          "L" -> L
          "M" -> M
          "N" -> N
          "R" -> R
          "V" -> V
          else -> throw IllegalArgumentException("Unknown code $code for enum V3ConfidentialityClassification")
        }
    }
  }

  /**
   * status, type, date, author and title are required, so they are converted first and handed to
   * the Builder constructor. author becomes a new mutable list of reference builders, so adding or
   * removing entries in the builder leaves the source list unaffected.
   */
  public override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), date.toBuilder(), author.map { it.toBuilder() }.toMutableList(), title.toBuilder()).apply {
      id = this@Composition.id
      meta = this@Composition.meta?.toBuilder()
      implicitRules = this@Composition.implicitRules?.toBuilder()
      language = this@Composition.language?.toBuilder()
      text = this@Composition.text?.toBuilder()
      contained = this@Composition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Composition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Composition.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Composition.identifier?.toBuilder()
      category = this@Composition.category.map { it.toBuilder() }.toMutableList()
      subject = this@Composition.subject?.toBuilder()
      encounter = this@Composition.encounter?.toBuilder()
      // Like status, confidentiality is an Enumeration and is copied as is. It stays null when the
      // source has none.
      confidentiality = this@Composition.confidentiality
      attester = this@Composition.attester.map { it.toBuilder() }.toMutableList()
      custodian = this@Composition.custodian?.toBuilder()
      relatesTo = this@Composition.relatesTo.map { it.toBuilder() }.toMutableList()
      event = this@Composition.event.map { it.toBuilder() }.toMutableList()
      section = this@Composition.section.map { it.toBuilder() }.toMutableList()
    }

  /**
   * author is a required constructor parameter but may still be an empty list; build passes
   * through whatever entries it holds without checking their count.
   */
  public class Builder(
    public var status: Enumeration<Composition.CompositionStatus>,
    public var type: CodeableConcept.Builder,
    public var date: DateTime.Builder,
    public var author: MutableList<dev.ohs.fhir.model.r4.Reference.Builder>,
    public var title: String.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Resource here is the package-level type, since Composition has no nested class of that name.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: dev.ohs.fhir.model.r4.Identifier.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var confidentiality: Enumeration<Composition.V3ConfidentialityClassification>? = null

    public var attester: MutableList<Composition.Attester.Builder> = mutableListOf()

    public var custodian: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var relatesTo: MutableList<Composition.RelatesTo.Builder> = mutableListOf()

    public var event: MutableList<Composition.Event.Builder> = mutableListOf()

    public var section: MutableList<Composition.Section.Builder> = mutableListOf()

    /**
     * Builds every nested builder on each call, including the whole section tree. The result is a
     * new Composition, and the builder is left unchanged.
     */
    public override fun build(): Composition =
      Composition(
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
}
