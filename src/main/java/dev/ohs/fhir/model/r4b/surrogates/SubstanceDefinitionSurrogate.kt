/*
 * Converts a SubstanceDefinition to and from a flat, kotlinx-serializable record shaped like its
 * JSON form. fromModel splits each primitive-typed model field (implicitRules, language, version,
 * description) into a raw string plus an underscore-prefixed Element, and turns empty lists into
 * null. toModel joins each such pair back through the matching type's of function and turns null
 * lists into empty ones. Nested values stay model objects and are handed to their named
 * serializers, so the surrogate only reshapes the top level. The two directions share no state and
 * can be called in any order.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionCodeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMoietySerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionMolecularWeightSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionNameSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionPropertySerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionRelationshipSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionSourceMaterialSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceDefinitionStructureSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing. Each primitive appears twice: the plain name holds the string value, and its underscore
 * twin holds the Element that toElement produced from the model value. A with-annotation placed
 * inside a List type argument applies the named serializer to each element, not to the list
 * itself. contained has no with-annotation, so its elements use Resource's own default serializer.
 */
@Serializable
data class SubstanceDefinitionSurrogate(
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
  var moiety:
    List<@Serializable(with = SubstanceDefinitionMoietySerializer::class) SubstanceDefinition.Moiety>? =
    null,
  var property:
    List<
      @Serializable(with = SubstanceDefinitionPropertySerializer::class) SubstanceDefinition.Property
    >? =
    null,
  var molecularWeight:
    List<
      @Serializable(with = SubstanceDefinitionMolecularWeightSerializer::class)
      SubstanceDefinition.MolecularWeight
    >? =
    null,
  @Serializable(with = SubstanceDefinitionStructureSerializer::class)
  var structure: SubstanceDefinition.Structure? = null,
  var code:
    List<@Serializable(with = SubstanceDefinitionCodeSerializer::class) SubstanceDefinition.Code>? =
    null,
  var name:
    List<@Serializable(with = SubstanceDefinitionNameSerializer::class) SubstanceDefinition.Name>? =
    null,
  var relationship:
    List<
      @Serializable(with = SubstanceDefinitionRelationshipSerializer::class)
      SubstanceDefinition.Relationship
    >? =
    null,
  @Serializable(with = SubstanceDefinitionSourceMaterialSerializer::class)
  var sourceMaterial: SubstanceDefinition.SourceMaterial? = null,
) {
  // Builds the model in one constructor call. The four value/Element pairs go through Uri.of,
  // Code.of, the model's own String.of and Markdown.of. String.of is written fully qualified so it
  // does not resolve to kotlin.String. Every list field goes through orEmpty, so a null list
  // becomes an empty list in the model; for example, input with no note key gives note =
  // emptyList(). Single-valued objects such as meta, text, status, domain, structure and
  // sourceMaterial are passed through as they stand, null included.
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
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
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
      property = property.orEmpty(),
      molecularWeight = molecularWeight.orEmpty(),
      structure = structure,
      code = code.orEmpty(),
      name = name.orEmpty(),
      relationship = relationship.orEmpty(),
      sourceMaterial = sourceMaterial,
    )

  // Holds the reverse mapping so that it can be called on the type itself, without a surrogate
  // instance.
  companion object {
    // Inverse of toModel. For each primitive, value and toElement are both read through a safe
    // call, so a null model field, such as a missing version, gives null for both version and
    // _version. Each list goes through takeIf isNotEmpty, so an empty list becomes null. This
    // keeps the round trip stable: a model with no notes yields note = null here, and toModel
    // turns that back into an empty list. Non-list objects are assigned as they stand, with no
    // conversion.
    fun fromModel(model: SubstanceDefinition): SubstanceDefinitionSurrogate =
      SubstanceDefinitionSurrogate(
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
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        version = model.version?.value,
        _version = model.version?.toElement(),
        status = model.status,
        classification = model.classification.takeIf { it.isNotEmpty() },
        domain = model.domain,
        grade = model.grade.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        informationSource = model.informationSource.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
        supplier = model.supplier.takeIf { it.isNotEmpty() },
        moiety = model.moiety.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        molecularWeight = model.molecularWeight.takeIf { it.isNotEmpty() },
        structure = model.structure,
        code = model.code.takeIf { it.isNotEmpty() },
        name = model.name.takeIf { it.isNotEmpty() },
        relationship = model.relationship.takeIf { it.isNotEmpty() },
        sourceMaterial = model.sourceMaterial,
      )
  }
}
