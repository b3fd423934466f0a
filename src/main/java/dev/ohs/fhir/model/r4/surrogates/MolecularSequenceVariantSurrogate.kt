/*
 * Maps a FHIR R4 MolecularSequence variant between the model and a serializable form. start and
 * end are integers and observedAllele, referenceAllele and cigar are text, each split into a value
 * and its Element twin, while variantPointer passes through as a Reference.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MolecularSequenceVariantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var start: Int? = null,
  var _start: Element? = null,
  var end: Int? = null,
  var _end: Element? = null,
  var observedAllele: String? = null,
  var _observedAllele: Element? = null,
  var referenceAllele: String? = null,
  var _referenceAllele: Element? = null,
  var cigar: String? = null,
  var _cigar: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var variantPointer: Reference? = null,
) {
  /**
   * The text fields are built with the fully qualified dev.ohs.fhir.model.r4.String because the
   * surrogate's own properties use Kotlin's String. Importing the FHIR type would change what
   * String? means in the constructor. Integer.of pairs start and end with their Element twins.
   */
  fun toModel(): MolecularSequence.Variant =
    MolecularSequence.Variant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      start = Integer.of(start, _start),
      end = Integer.of(end, _end),
      observedAllele = dev.ohs.fhir.model.r4.String.of(observedAllele, _observedAllele),
      referenceAllele = dev.ohs.fhir.model.r4.String.of(referenceAllele, _referenceAllele),
      cigar = dev.ohs.fhir.model.r4.String.of(cigar, _cigar),
      variantPointer = variantPointer,
    )

  companion object {
    // Every optional model field is read with ?., so an absent field leaves both its value and its
    // twin null. Empty extension lists become null, which toModel turns back into empty lists.
    fun fromModel(model: MolecularSequence.Variant): MolecularSequenceVariantSurrogate =
      MolecularSequenceVariantSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        start = model.start?.value,
        _start = model.start?.toElement(),
        end = model.end?.value,
        _end = model.end?.toElement(),
        observedAllele = model.observedAllele?.value,
        _observedAllele = model.observedAllele?.toElement(),
        referenceAllele = model.referenceAllele?.value,
        _referenceAllele = model.referenceAllele?.toElement(),
        cigar = model.cigar?.value,
        _cigar = model.cigar?.toElement(),
        variantPointer = model.variantPointer,
      )
  }
}
