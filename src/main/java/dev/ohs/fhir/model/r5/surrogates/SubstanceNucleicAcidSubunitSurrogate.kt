/*
 * Holds a nucleic acid subunit in a flat shape for serialization and converts it to and from the
 * SubstanceNucleicAcid.Subunit model. Each primitive field is carried as a plain value plus an
 * underscore-prefixed Element, following the FHIR JSON split between a value and its id and
 * extensions. toModel merges each pair back into one typed primitive, and fromModel splits them
 * apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceNucleicAcid
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitLinkageSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceNucleicAcidSubunitSugarSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a field missing from the input stays null, and
 * kotlinx.serialization by default leaves such default values out when encoding.
 */
@Serializable
internal data class SubstanceNucleicAcidSubunitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var subunit: Int? = null,
  var _subunit: Element? = null,
  var sequence: String? = null,
  var _sequence: Element? = null,
  var length: Int? = null,
  var _length: Element? = null,
  @Serializable(with = AttachmentSerializer::class) var sequenceAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class) var fivePrime: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var threePrime: CodeableConcept? = null,
  var linkage:
    List<
      @Serializable(with = SubstanceNucleicAcidSubunitLinkageSerializer::class)
      SubstanceNucleicAcid.Subunit.Linkage
    >? =
    null,
  var sugar:
    List<
      @Serializable(with = SubstanceNucleicAcidSubunitSugarSerializer::class)
      SubstanceNucleicAcid.Subunit.Sugar
    >? =
    null,
) {
  /**
   * Turns null lists into empty lists, because the model keeps its lists non-null. Subunit,
   * sequence and length are each rebuilt from their value and Element pair by the of factories.
   */
  fun toModel(): SubstanceNucleicAcid.Subunit =
    SubstanceNucleicAcid.Subunit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subunit = dev.ohs.fhir.model.r5.Integer.of(subunit, _subunit),
      sequence = dev.ohs.fhir.model.r5.String.of(sequence, _sequence),
      length = dev.ohs.fhir.model.r5.Integer.of(length, _length),
      sequenceAttachment = sequenceAttachment,
      fivePrime = fivePrime,
      threePrime = threePrime,
      linkage = linkage.orEmpty(),
      sugar = sugar.orEmpty(),
    )

  companion object {
    // Empty lists become null to match the default. For example, a model with no extensions gives
    // extension = null here, and toModel turns it back into an empty list.
    fun fromModel(model: SubstanceNucleicAcid.Subunit): SubstanceNucleicAcidSubunitSurrogate =
      SubstanceNucleicAcidSubunitSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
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
