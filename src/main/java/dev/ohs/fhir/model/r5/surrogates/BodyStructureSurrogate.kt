/*
 * Converts a BodyStructure resource to and from a flat, serializable form for
 * kotlinx.serialization. Each FHIR primitive is carried as two properties: the raw value, and an
 * underscore-prefixed Element for the primitive's own id and extensions, as FHIR JSON does.
 * fromModel splits the model's primitives into those pairs and turns empty lists into null.
 * toModel rebuilds each primitive from its pair through the primitive type's of factory and turns
 * null lists back into empty ones. Complex values pass through unchanged, encoded by the
 * serializer named on each property.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.BodyStructure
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
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.BodyStructureIncludedStructureSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property except patient defaults to null, so a field missing from the input decodes as
 * null. patient has no default, so kotlinx.serialization rejects input that lacks it.
 */
@Serializable
internal data class BodyStructureSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var morphology: CodeableConcept? = null,
  var includedStructure:
    List<
      @Serializable(with = BodyStructureIncludedStructureSerializer::class)
      BodyStructure.IncludedStructure
    >? =
    null,
  var excludedStructure:
    List<
      @Serializable(with = BodyStructureIncludedStructureSerializer::class)
      BodyStructure.IncludedStructure
    >? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var image: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
) {

  /**
   * Builds the model from the decoded fields. The local vars shadow the properties only to stage
   * each converted value before the constructor call.
   */
  fun toModel(): BodyStructure {
    var id = id
    var meta = meta
    // Uri.of receives both the raw string and its _implicitRules Element and builds the model
    // primitive from the pair, so the Element is not dropped.
    var implicitRules = Uri.of(implicitRules, _implicitRules)
    var language = Code.of(language, _language)
    var text = text
    // The model takes non-null lists, so an absent array becomes an empty list here.
    var contained = contained ?: emptyList()
    var extension = extension ?: emptyList()
    var modifierExtension = modifierExtension ?: emptyList()
    var identifier = identifier ?: emptyList()
    // Fully qualified because the r5 Boolean is not imported; importing it would clash with the
    // kotlin.Boolean used for the active property.
    var active = dev.ohs.fhir.model.r5.Boolean.of(active, _active)
    var morphology = morphology
    var includedStructure = includedStructure ?: emptyList()
    var excludedStructure = excludedStructure ?: emptyList()
    var description = Markdown.of(description, _description)
    var image = image ?: emptyList()
    var patient = patient
    return BodyStructure(
      id = id,
      meta = meta,
      implicitRules = implicitRules,
      language = language,
      text = text,
      contained = contained,
      extension = extension,
      modifierExtension = modifierExtension,
      identifier = identifier,
      active = active,
      morphology = morphology,
      includedStructure = includedStructure,
      excludedStructure = excludedStructure,
      description = description,
      image = image,
      patient = patient,
    )
  }

  companion object {
    /**
     * Mirror of toModel. It reads each model field and splits every primitive back into its value
     * and its Element.
     */
    fun fromModel(model: BodyStructure): BodyStructureSurrogate {
      var id = model.id
      var meta = model.meta
      // When the model primitive is null, both the value and its Element come out null, so neither
      // property is set.
      var implicitRules = (model.implicitRules)?.value
      var _implicitRules = (model.implicitRules)?.toElement()
      var language = (model.language)?.value
      var _language = (model.language)?.toElement()
      var text = model.text
      var contained = model.contained
      var extension = model.extension
      var modifierExtension = model.modifierExtension
      var identifier = model.identifier
      var active = (model.active)?.value
      var _active = (model.active)?.toElement()
      var morphology = model.morphology
      var includedStructure = model.includedStructure
      var excludedStructure = model.excludedStructure
      var description = (model.description)?.value
      var _description = (model.description)?.toElement()
      var image = model.image
      var patient = model.patient
      // ifEmpty maps each empty list to null, so an empty list and an absent one give the same
      // surrogate. toModel then restores the empty list, so lists survive a round trip as empty
      // rather than null.
      return BodyStructureSurrogate(
        id = id,
        meta = meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = text,
        contained = contained.ifEmpty { null },
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        identifier = identifier.ifEmpty { null },
        active = active,
        _active = _active,
        morphology = morphology,
        includedStructure = includedStructure.ifEmpty { null },
        excludedStructure = excludedStructure.ifEmpty { null },
        description = description,
        _description = _description,
        image = image.ifEmpty { null },
        patient = patient,
      )
    }
  }
}
