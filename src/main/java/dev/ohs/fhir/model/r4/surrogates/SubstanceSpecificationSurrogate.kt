/*
 * Converts a SubstanceSpecification model to and from a flat serializable form. fromModel splits
 * each primitive-typed field, such as implicitRules or description, into a plain value and an
 * underscore-prefixed Element. It also turns empty lists into null. toModel joins each such pair
 * back through the type's of factory and turns null lists back into empty ones. Other members,
 * like Meta, references and the nested SubstanceSpecification types, pass through unchanged both
 * ways.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a decoder can fill only the keys it finds. The
 * generated serializer uses these exact property names, including the underscore ones.
 */
@Serializable
data class SubstanceSpecificationSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var type: CodeableConcept? = null,
  var status: CodeableConcept? = null,
  var domain: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var source: List<Reference>? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var moiety: List<SubstanceSpecification.Moiety>? = null,
  var property: List<SubstanceSpecification.Property>? = null,
  var referenceInformation: Reference? = null,
  var structure: SubstanceSpecification.Structure? = null,
  var code: List<SubstanceSpecification.Code>? = null,
  var name: List<SubstanceSpecification.Name>? = null,
  var molecularWeight: List<SubstanceSpecification.Structure.Isotope.MolecularWeight>? = null,
  var relationship: List<SubstanceSpecification.Relationship>? = null,
  var nucleicAcid: Reference? = null,
  var polymer: Reference? = null,
  var protein: Reference? = null,
  var sourceMaterial: Reference? = null,
) {
  /**
   * Each list falls back to an empty list, so the model never gets a null list. Each value and
   * Element pair goes to its type's of factory: for example, description with _description becomes
   * one dev.ohs.fhir.model.r4.String. The package is written out in full because a bare String
   * would mean kotlin.String here.
   */
  fun toModel(): SubstanceSpecification =
    SubstanceSpecification(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier,
      type = type,
      status = status,
      domain = domain,
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      source = source ?: emptyList(),
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
      moiety = moiety ?: emptyList(),
      property = property ?: emptyList(),
      referenceInformation = referenceInformation,
      structure = structure,
      code = code ?: emptyList(),
      name = name ?: emptyList(),
      molecularWeight = molecularWeight ?: emptyList(),
      relationship = relationship ?: emptyList(),
      nucleicAcid = nucleicAcid,
      polymer = polymer,
      protein = protein,
      sourceMaterial = sourceMaterial,
    )

  /**
   * Holds the reverse conversion, so a surrogate can be built from a model without an existing
   * instance.
   */
  companion object {
    // Each primitive field is read twice, once for its value and once through toElement. takeIf
    // maps an empty list to null. As a result, an empty list and a missing one end up alike:
    // model.source = emptyList() gives source = null here, and toModel turns that back into
    // emptyList().
    fun fromModel(model: SubstanceSpecification): SubstanceSpecificationSurrogate =
      SubstanceSpecificationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier,
        type = model.type,
        status = model.status,
        domain = model.domain,
        description = model.description?.value,
        _description = model.description?.toElement(),
        source = model.source.takeIf { it.isNotEmpty() },
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
        moiety = model.moiety.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        referenceInformation = model.referenceInformation,
        structure = model.structure,
        code = model.code.takeIf { it.isNotEmpty() },
        name = model.name.takeIf { it.isNotEmpty() },
        molecularWeight = model.molecularWeight.takeIf { it.isNotEmpty() },
        relationship = model.relationship.takeIf { it.isNotEmpty() },
        nucleicAcid = model.nucleicAcid,
        polymer = model.polymer,
        protein = model.protein,
        sourceMaterial = model.sourceMaterial,
      )
  }
}
