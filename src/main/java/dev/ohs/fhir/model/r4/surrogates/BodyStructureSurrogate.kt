/*
 * Converts the BodyStructure model to and from a flat, JSON-shaped surrogate that
 * kotlinx.serialization can encode and decode directly. Each FHIR primitive travels as two sibling
 * fields: the raw value and an underscore-prefixed Element. toModel merges each pair back into one
 * typed primitive and turns missing lists into empty ones. fromModel splits them again and turns
 * empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.BodyStructure
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Complex members are encoded by the serializers named in their annotations. Every field except
 * patient defaults to null, so with default settings fields left at that default are not written.
 * patient has no default, so decoding input that lacks it fails.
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
  @Serializable(with = CodeableConceptSerializer::class) var location: CodeableConcept? = null,
  var locationQualifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var image: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
) {
  /**
   * Each value and Element pair is combined by the matching type's of factory, e.g. active=true
   * with _active=null becomes Boolean.of(true, null). Boolean and String are fully qualified
   * because importing them would shadow kotlin.Boolean and kotlin.String, which the field types
   * above rely on.
   */
  fun toModel(): BodyStructure =
    BodyStructure(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      morphology = morphology,
      location = location,
      locationQualifier = locationQualifier ?: listOf(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      image = image ?: listOf(),
      patient = patient,
    )

  companion object {
    // Each primitive is split into its value and its toElement() result. takeIf turns empty lists
    // into null, so they are left out rather than written as []. toModel turns those nulls back
    // into empty lists, so an empty list survives a round trip unchanged.
    fun fromModel(model: BodyStructure): BodyStructureSurrogate =
      BodyStructureSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        morphology = model.morphology,
        location = model.location,
        locationQualifier = model.locationQualifier.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        image = model.image.takeIf { it.isNotEmpty() },
        patient = model.patient,
      )
  }
}
