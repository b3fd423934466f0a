/*
 * Models a molecular sequence resource as an immutable data class with a mutable Builder for
 * edits, together with its nested Relative, Edit and StartingSequence elements and the code enums
 * they use. To change a value, call toBuilder, which turns each nested model value into its own
 * builder, set fields on that builder, then call build, which turns everything back into new
 * immutable values. Relative entries and Enumeration fields skip that round trip and are passed
 * through as they are. The Sequence choice type folds three optional typed fields into one value,
 * and each enum maps its wire code to an entry through fromCode and back through toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeEditSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeStartingSequenceSequenceSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeStartingSequenceSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every list defaults to empty and every other field to null, so MolecularSequence() with no
 * arguments is valid; unqualified String and Integer here resolve to this package's model types
 * (literal can call toBuilder), which is why id spells out kotlin.String.
 */
@Serializable(with = MolecularSequenceSerializer::class)
data class MolecularSequence(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: Enumeration<MolecularSequence.SequenceType>? = null,
  val subject: Reference? = null,
  val focus: List<Reference> = emptyList(),
  val specimen: Reference? = null,
  val device: Reference? = null,
  val performer: Reference? = null,
  val literal: String? = null,
  val formatted: List<Attachment> = emptyList(),
  val relative: List<MolecularSequence.Relative> = emptyList(),
) : DomainResource() {
  /**
   * Copies each nested model value into a fresh builder, so changes made through the result leave
   * this instance untouched; each list becomes a new MutableList that the builder can append to or
   * clear.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // type is an Enumeration with no builder form, so the builder and this object hold the same
      // instance.
      it.type = type
      it.subject = subject?.toBuilder()
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.specimen = specimen?.toBuilder()
      it.device = device?.toBuilder()
      it.performer = performer?.toBuilder()
      it.literal = literal?.toBuilder()
      it.formatted = formatted.map { item -> item.toBuilder() }.toMutableList()
      // Relative has no builder here, so the list is new but its elements are the same Relative
      // objects; to change one, replace it with a copy rather than converting it.
      it.relative = relative.toMutableList()
    }

  /**
   * Mutable counterpart of MolecularSequence; every field starts null or empty, so
   * Builder().build() equals MolecularSequence().
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var type: Enumeration<MolecularSequence.SequenceType>? = null
    var subject: Reference.Builder? = null
    var focus: MutableList<Reference.Builder> = mutableListOf()
    var specimen: Reference.Builder? = null
    var device: Reference.Builder? = null
    var performer: Reference.Builder? = null
    var literal: String.Builder? = null
    var formatted: MutableList<Attachment.Builder> = mutableListOf()
    var relative: MutableList<MolecularSequence.Relative> = mutableListOf()

    /**
     * Builds every nested builder again on each call, so one Builder can produce several
     * independent instances; relative is snapshotted with toList, so later edits to the builder's
     * list do not reach an object already built.
     */
    override fun build(): MolecularSequence =
      MolecularSequence(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type,
        subject = subject?.build(),
        focus = focus.map { it.build() },
        specimen = specimen?.build(),
        device = device?.build(),
        performer = performer?.build(),
        literal = literal?.build(),
        formatted = formatted.map { it.build() },
        relative = relative.toList(),
      )
  }

  /**
   * Coded values for StartingSequence.orientation: code is the value matched by fromCode, system
   * the code system it belongs to and display the human-readable label.
   */
  enum class OrientationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Sense("sense", "http://hl7.org/fhir/orientation-type", "Sense orientation of referenceSeq"),
    Antisense("antisense", "http://hl7.org/fhir/orientation-type", "Antisense orientation of referenceSeq");

    /**
     * Returning code rather than the entry name keeps string conversion in step with fromCode,
     * e.g. Antisense.toString() gives "antisense", which fromCode maps back to Antisense.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, case-sensitive search of entries: fromCode("sense") returns Sense, while "SENSE"
       * throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): OrientationType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum OrientationType")
    }
  }

  /**
   * coordinateSystem has no default, so every Relative must be given one; the other fields are
   * optional and edit defaults to an empty list.
   */
  @Serializable(with = MolecularSequenceRelativeSerializer::class)
  data class Relative(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val coordinateSystem: CodeableConcept,
    val ordinalPosition: Integer? = null,
    val sequenceRange: Range? = null,
    val startingSequence: MolecularSequence.Relative.StartingSequence? = null,
    val edit: List<MolecularSequence.Relative.Edit> = emptyList(),
  ) : BackboneElement() {

    /**
     * One edit entry; start, end and both sequences are all optional and stored exactly as given,
     * with nothing here relating start and end to the length of either sequence.
     */
    @Serializable(with = MolecularSequenceRelativeEditSerializer::class)
    data class Edit(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val start: Integer? = null,
      val end: Integer? = null,
      val replacementSequence: String? = null,
      val replacedSequence: String? = null,
    ) : BackboneElement()

    /**
     * Describes the starting sequence of a Relative; sequence is a single choice value, so only
     * one of its three forms is held at a time, and orientation and strand take entries of the
     * capitalized OrientationType and StrandType enums.
     */
    @Serializable(with = MolecularSequenceRelativeStartingSequenceSerializer::class)
    data class StartingSequence(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val genomeAssembly: CodeableConcept? = null,
      val chromosome: CodeableConcept? = null,
      val sequence: MolecularSequence.Relative.StartingSequence.Sequence? = null,
      val windowStart: Integer? = null,
      val windowEnd: Integer? = null,
      val orientation: Enumeration<MolecularSequence.OrientationType>? = null,
      val strand: Enumeration<MolecularSequence.StrandType>? = null,
    ) : BackboneElement() {

      /**
       * Choice type for the three forms the sequence may take; the nested classes named
       * CodeableConcept, String and Reference shadow the model types inside this interface, which
       * is why their value parameters use fully qualified names.
       */
      @Serializable(with = MolecularSequenceRelativeStartingSequenceSequenceSerializer::class)
      sealed interface Sequence {
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MolecularSequence.Relative.StartingSequence.Sequence
        data class String(val value: dev.ohs.fhir.model.r5.String) : MolecularSequence.Relative.StartingSequence.Sequence
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : MolecularSequence.Relative.StartingSequence.Sequence

        /**
         * Each as* accessor uses as?, returning null when the value holds a different form, e.g.
         * asString() on a Reference variant gives null.
         */
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asString(): String? = this as? String
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * Combines three separately stored fields into one choice; when more than one is
           * non-null the first in the order CodeableConcept, String, Reference wins and the rest
           * are dropped, e.g. a string plus a reference yields String; all null gives null.
           */
          internal fun from(
            sequenceCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            sequenceString: dev.ohs.fhir.model.r5.String?,
            sequenceReference: dev.ohs.fhir.model.r5.Reference?,
          ): MolecularSequence.Relative.StartingSequence.Sequence? =
            when {
              sequenceCodeableConcept != null -> CodeableConcept(sequenceCodeableConcept)
              sequenceString != null -> String(sequenceString)
              sequenceReference != null -> Reference(sequenceReference)
              else -> null
            }
        }
      }
    }
  }

  /**
   * Coded values for MolecularSequence.type; fromCode("rna") returns Rna and Rna.toString()
   * returns "rna", so the two round-trip.
   */
  enum class SequenceType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Aa("aa", "http://hl7.org/fhir/sequence-type", "AA Sequence"),
    Dna("dna", "http://hl7.org/fhir/sequence-type", "DNA Sequence"),
    Rna("rna", "http://hl7.org/fhir/sequence-type", "RNA Sequence");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): SequenceType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SequenceType")
    }
  }

  /**
   * Coded values for StartingSequence.strand, with the same code, system and display layout and
   * the same lookup rules as OrientationType.
   */
  enum class StrandType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Watson("watson", "http://hl7.org/fhir/strand-type", "Watson strand of starting sequence"),
    Crick("crick", "http://hl7.org/fhir/strand-type", "Crick strand of starting sequence");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): StrandType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum StrandType")
    }
  }

  /**
   * Lowercase-named enum holding the same codes as OrientationType but a separate type:
   * orientationType.Sense is not equal to OrientationType.Sense, and its fromCode returns
   * orientationType.
   */
  enum class orientationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Sense("sense", "http://hl7.org/fhir/orientation-type", "Sense orientation of referenceSeq"),
    Antisense("antisense", "http://hl7.org/fhir/orientation-type", "Antisense orientation of referenceSeq");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): orientationType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum orientationType")
    }
  }

  /**
   * Lowercase counterpart of SequenceType with identical codes; the type field is declared with
   * SequenceType, so entries of this enum do not fit it.
   */
  enum class sequenceType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Aa("aa", "http://hl7.org/fhir/sequence-type", "AA Sequence"),
    Dna("dna", "http://hl7.org/fhir/sequence-type", "DNA Sequence"),
    Rna("rna", "http://hl7.org/fhir/sequence-type", "RNA Sequence");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): sequenceType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum sequenceType")
    }
  }

  /**
   * Lowercase counterpart of StrandType with identical codes; its fromCode throws the same way for
   * unknown codes but names strandType in the message.
   */
  enum class strandType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Watson("watson", "http://hl7.org/fhir/strand-type", "Watson strand of starting sequence"),
    Crick("crick", "http://hl7.org/fhir/strand-type", "Crick strand of starting sequence");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): strandType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum strandType")
    }
  }
}
