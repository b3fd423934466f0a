/*
 * Converts between the SubstanceNucleicAcid.Subunit model and a flat serializable form. In the
 * flat form, each primitive field is split into a raw value and an underscore-prefixed Element.
 * toModel rebuilds the model by joining each value with its Element, and fromModel splits them
 * again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceNucleicAcid
import kotlinx.serialization.Serializable

/**
 * All fields are nullable and default to null, so any subset of them can be decoded.
 */
@Serializable
data class SubstanceNucleicAcidSubunitSurrogate(
  var id: String? = null,
  var `extension`: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var subunit: kotlin.Int? = null,
  var _subunit: Element? = null,
  var sequence: kotlin.String? = null,
  var _sequence: Element? = null,
  var length: kotlin.Int? = null,
  var _length: Element? = null,
  var sequenceAttachment: Attachment? = null,
  var fivePrime: CodeableConcept? = null,
  var threePrime: CodeableConcept? = null,
  var linkage: List<SubstanceNucleicAcid.Subunit.Linkage>? = null,
  var sugar: List<SubstanceNucleicAcid.Subunit.Sugar>? = null,
) {
  /**
   * Absent lists become empty lists. Each value and Element pair goes to of: subunit = 3 with
   * _subunit = null calls Integer.of(3, null).
   */
  fun toModel() =
    SubstanceNucleicAcid.Subunit(
      id = id,
      `extension` = `extension` ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      subunit = dev.ohs.fhir.model.r4.Integer.of(subunit, _subunit),
      sequence = dev.ohs.fhir.model.r4.String.of(sequence, _sequence),
      length = dev.ohs.fhir.model.r4.Integer.of(length, _length),
      sequenceAttachment = sequenceAttachment,
      fivePrime = fivePrime,
      threePrime = threePrime,
      linkage = linkage ?: emptyList(),
      sugar = sugar ?: emptyList()
    )

  companion object {
    // ifEmpty { null } stores an empty list as null, which toModel turns back into an empty list.
    // A null primitive gives null for both its value and its Element.
    fun fromModel(model: SubstanceNucleicAcid.Subunit) =
      SubstanceNucleicAcidSubunitSurrogate(
        id = model.id,
        `extension` = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        subunit = model.subunit?.value,
        _subunit = model.subunit?.toElement(),
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        length = model.length?.value,
        _length = model.length?.toElement(),
        sequenceAttachment = model.sequenceAttachment,
        fivePrime = model.fivePrime,
        threePrime = model.threePrime,
        linkage = model.linkage.ifEmpty { null },
        sugar = model.sugar.ifEmpty { null },
      )
  }
}
