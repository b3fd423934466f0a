/*
 * Maps a molecular sequence's reference-sequence component to and from a flat, serializable shape
 * that kotlinx.serialization can encode directly. Each primitive value is split into a plain field
 * and an underscore-prefixed Element sibling, which carries that value's own id and extensions.
 * fromModel flattens the model before encoding, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.MolecularSequence.ReferenceSeq
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Fields come in pairs such as windowStart/_windowStart, where either half may be null on its own.
 * Coded fields (orientation, strand) store only the code string, and complex types are delegated
 * to their dedicated serializers.
 */
@Serializable
internal data class MolecularSequenceReferenceSeqSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var chromosome: CodeableConcept? = null,
    var genomeBuild: String? = null,
    var _genomeBuild: Element? = null,
    var orientation: String? = null,
    var _orientation: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var referenceSeqId: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var referenceSeqPointer: Reference? = null,
    var referenceSeqString: String? = null,
    var _referenceSeqString: Element? = null,
    var strand: String? = null,
    var _strand: Element? = null,
    var windowStart: Int? = null,
    var _windowStart: Element? = null,
    var windowEnd: Int? = null,
    var _windowEnd: Element? = null,
) {
  companion object {
    /**
     * Takes each wrapped primitive apart with value and toElement(), and takes an enumeration's
     * value down to its code string.
     */
    fun fromModel(
        model: ReferenceSeq,
    ): MolecularSequenceReferenceSeqSurrogate {
      // Empty extension lists become null here, and toModel turns null back into an empty list, so
      // a round trip keeps them empty.
      return MolecularSequenceReferenceSeqSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          chromosome = model.chromosome,
          genomeBuild = model.genomeBuild?.value,
          _genomeBuild = model.genomeBuild?.toElement(),
          orientation = model.orientation?.value?.code,
          _orientation = model.orientation?.toElement(),
          referenceSeqId = model.referenceSeqId,
          referenceSeqPointer = model.referenceSeqPointer,
          referenceSeqString = model.referenceSeqString?.value,
          _referenceSeqString = model.referenceSeqString?.toElement(),
          strand = model.strand?.value?.code,
          _strand = model.strand?.toElement(),
          windowStart = model.windowStart?.value,
          _windowStart = model.windowStart?.toElement(),
          windowEnd = model.windowEnd?.value,
          _windowEnd = model.windowEnd?.toElement(),
      )
    }
  }

  /**
   * Rebuilds the model by handing each value/element pair back to the wrapper factory of the
   * matching type. The wrappers are fully qualified because importing the model's String would
   * shadow kotlin.String, which the fields use.
   */
  fun toModel(): ReferenceSeq {
    return MolecularSequence.ReferenceSeq(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        chromosome = chromosome,
        genomeBuild = dev.ohs.fhir.model.r4.String.of(genomeBuild, _genomeBuild),
        orientation =
            orientation?.let {
              // An Enumeration is built only when the code string is present, so an _orientation
              // element with no code yields a null orientation. Strand follows the same rule.
              Enumeration.of(
                  MolecularSequence.OrientationType.fromCode(it),
                  _orientation,
              )
            },
        referenceSeqId = referenceSeqId,
        referenceSeqPointer = referenceSeqPointer,
        referenceSeqString = dev.ohs.fhir.model.r4.String.of(referenceSeqString, _referenceSeqString),
        strand = strand?.let { Enumeration.of(MolecularSequence.StrandType.fromCode(it), _strand) },
        windowStart = dev.ohs.fhir.model.r4.Integer.of(windowStart, _windowStart),
        windowEnd = dev.ohs.fhir.model.r4.Integer.of(windowEnd, _windowEnd),
    )
  }
}
