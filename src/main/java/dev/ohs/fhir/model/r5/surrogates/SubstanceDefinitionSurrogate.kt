/*
 * Converts a SubstanceDefinition resource to and from a flat serializable shape for
 * kotlinx.serialization. Only four primitives are split into a raw string and an
 * underscore-prefixed Element: implicitRules, language, version and description. toModel joins
 * each pair with Uri.of, Code.of, String.of or Markdown.of, and fromModel splits it again with
 * value and toElement(). Every other property is copied as is, including status, which is a
 * CodeableConcept rather than a coded string, and nested parts such as moiety, structure and
 * sourceMaterial, whose serializers are named in the annotations. Repeating properties travel as
 * null when empty and become empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionCharacterizationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionCodeSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMoietySerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionNameSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionRelationshipSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionSourceMaterialSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceDefinitionStructureSerializer
import kotlinx.serialization.Serializable

/**
 * All properties are optional with null defaults, and toModel has no !! step, so no field is
 * required by this class and any subset of fields decodes. Single values such as structure,
 * sourceMaterial, referenceInformation, nucleicAcid, polymer and protein are nullable objects.
 * code, name, relationship, moiety and the other plural fields are lists of nested parts, each
 * item encoded by the serializer in its annotation.
 */
@Serializable
internal data class SubstanceDefinitionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  var classification: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var domain: CodeableConcept? = null,
  var grade: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var informationSource: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var supplier: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var moiety: List<@Serializable(with = SubstanceDefinitionMoietySerializer::class) SubstanceDefinition.Moiety>? = null,
  var characterization: List<@Serializable(with = SubstanceDefinitionCharacterizationSerializer::class) SubstanceDefinition.Characterization>? = null,
  var property: List<@Serializable(with = SubstanceDefinitionPropertySerializer::class) SubstanceDefinition.Property>? = null,
  @Serializable(with = ReferenceSerializer::class) var referenceInformation: Reference? = null,
  var molecularWeight: List<@Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class) SubstanceDefinition.MolecularWeight>? = null,
  @Serializable(with = SubstanceDefinitionStructureSerializer::class) var structure: SubstanceDefinition.Structure? = null,
  var code: List<@Serializable(with = SubstanceDefinitionCodeSerializer::class) SubstanceDefinition.Code>? = null,
  var name: List<@Serializable(with = SubstanceDefinitionNameSerializer::class) SubstanceDefinition.Name>? = null,
  var relationship: List<@Serializable(with = SubstanceDefinitionRelationshipSerializer::class) SubstanceDefinition.Relationship>? = null,
  @Serializable(with = ReferenceSerializer::class) var nucleicAcid: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var polymer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var protein: Reference? = null,
  @Serializable(with = SubstanceDefinitionSourceMaterialSerializer::class) var sourceMaterial: SubstanceDefinition.SourceMaterial? = null,
) {
  // Assembles the model from the decoded fields. Each null list becomes empty, so a decoded name =
  // null gives name = emptyList(), while single values pass straight through, null ones included.
  // description is rebuilt as Markdown rather than a plain String, so its text and _description
  // Element go to Markdown.of, while version uses String.of.
  fun toModel(): SubstanceDefinition =
    SubstanceDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      status = status,
      classification = classification.orEmpty(),
      domain = domain,
      grade = grade.orEmpty(),
      description = Markdown.of(description, _description),
      informationSource = informationSource.orEmpty(),
      note = note.orEmpty(),
      manufacturer = manufacturer.orEmpty(),
      supplier = supplier.orEmpty(),
      moiety = moiety.orEmpty(),
      characterization = characterization.orEmpty(),
      property = property.orEmpty(),
      referenceInformation = referenceInformation,
      molecularWeight = molecularWeight.orEmpty(),
      structure = structure,
      code = code.orEmpty(),
      name = name.orEmpty(),
      relationship = relationship.orEmpty(),
      nucleicAcid = nucleicAcid,
      polymer = polymer,
      protein = protein,
      sourceMaterial = sourceMaterial,
    )

  companion object {
    // Splits the model for encoding. Optional primitives yield null in both halves when absent,
    // and each list goes through ifEmpty { null }, so an empty list is written as an omitted
    // field. Because toModel maps null back to an empty list, empty lists survive a round trip as
    // empty. An input that held an explicitly empty list is written back out with that field left
    // out.
    fun fromModel(model: SubstanceDefinition): SubstanceDefinitionSurrogate =
      SubstanceDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        status = model.status,
        classification = model.classification.ifEmpty { null },
        domain = model.domain,
        grade = model.grade.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        informationSource = model.informationSource.ifEmpty { null },
        note = model.note.ifEmpty { null },
        manufacturer = model.manufacturer.ifEmpty { null },
        supplier = model.supplier.ifEmpty { null },
        moiety = model.moiety.ifEmpty { null },
        characterization = model.characterization.ifEmpty { null },
        property = model.property.ifEmpty { null },
        referenceInformation = model.referenceInformation,
        molecularWeight = model.molecularWeight.ifEmpty { null },
        structure = model.structure,
        code = model.code.ifEmpty { null },
        name = model.name.ifEmpty { null },
        relationship = model.relationship.ifEmpty { null },
        nucleicAcid = model.nucleicAcid,
        polymer = model.polymer,
        protein = model.protein,
        sourceMaterial = model.sourceMaterial,
      )
  }
}
