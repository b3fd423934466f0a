/*
 * Maps a molecular sequence's relative starting sequence between its model class and a flat
 * serializable form. Each primitive field is held as two properties: the raw value, and an
 * underscore-prefixed Element for the data that travels alongside it, following FHIR JSON's split
 * of primitive values from their metadata. fromModel splits model fields into these pairs and
 * toModel joins them back, so a model converted out and back keeps its values, codes and list
 * contents.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeStartingSequenceSequenceSerializer
import kotlinx.serialization.Serializable

/**
 * A sequence that is used as a reference to describe variants that are present in a sequence
 * analyzed.
 */
@Serializable
data class MolecularSequenceRelativeStartingSequenceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  /** The reference to the reference genome. */
  @Serializable(with = CodeableConceptSerializer::class)
  var genomeAssembly: CodeableConcept? = null,
  /** Structural unit composed of a nucleic acid molecule which controls its own replication. */
  @Serializable(with = CodeableConceptSerializer::class)
  var chromosome: CodeableConcept? = null,
  /** The reference sequence that represents the starting sequence. */
  @Serializable(with = MolecularSequenceRelativeStartingSequenceSequenceSerializer::class)
  var sequence: MolecularSequence.Relative.StartingSequence.Sequence? = null,
  /** Start position of the window on the starting sequence. */
  var windowStart: Int? = null,
  var _windowStart: Element? = null,
  /** End position of the window on the starting sequence. */
  var windowEnd: Int? = null,
  var _windowEnd: Element? = null,
  var orientation: String? = null,
  var _orientation: Element? = null,
  var strand: String? = null,
  var _strand: Element? = null
) {
  /**
   * Null extension lists become empty lists here, the reverse of fromModel. Orientation and strand
   * are rebuilt only when their code string is present, so an _orientation or _strand Element
   * without a code gives a null field.
   */
  fun toModel(): MolecularSequence.Relative.StartingSequence {
    return MolecularSequence.Relative.StartingSequence(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      genomeAssembly = this.genomeAssembly,
      chromosome = this.chromosome,
      sequence = this.sequence,
      windowStart = Integer.of(this.windowStart, this._windowStart),
      windowEnd = Integer.of(this.windowEnd, this._windowEnd),
      orientation = this.orientation?.let { Enumeration.of(
        MolecularSequence.OrientationType.fromCode(it), _orientation)},
      strand = this.strand?.let { Enumeration.of(MolecularSequence.StrandType.fromCode(it), _strand)}
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null; for example, extension = [] becomes null here, and
     * toModel turns it back into an empty list.
     */
    fun fromModel(model: MolecularSequence.Relative.StartingSequence):
        MolecularSequenceRelativeStartingSequenceSurrogate {
      // Enumerated fields keep only their code string, which toModel parses again with fromCode,
      // while window bounds keep the plain Int value.
      return MolecularSequenceRelativeStartingSequenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        genomeAssembly = model.genomeAssembly,
        chromosome = model.chromosome,
        sequence = model.sequence,
        windowStart = model.windowStart?.value,
        _windowStart = model.windowStart?.toElement(),
        windowEnd = model.windowEnd?.value,
        _windowEnd = model.windowEnd?.toElement(),
        orientation = model.orientation?.value?.code,
        _orientation = model.orientation?.toElement(),
        strand = model.strand?.value?.code,
        _strand = model.strand?.toElement()
      )
    }
  }
}
