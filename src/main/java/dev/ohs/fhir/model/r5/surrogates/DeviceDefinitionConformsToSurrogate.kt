/*
 * Converts a device definition's conformsTo entry between its serializable surrogate form and the
 * model class, using the named serializers for concept, extension and artifact fields. toModel
 * turns absent lists into empty ones and rebuilds versions from two parallel lists; fromModel
 * splits them back apart and drops empty lists to null.
 */
@file:UseSerializers(
  CodeableConceptSerializer::class,
  ExtensionSerializer::class,
  RelatedArtifactSerializer::class
)

package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * specification has no default, so every surrogate must carry it.
 */
@Serializable
data class DeviceDefinitionConformsToSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept? = null,
  var specification: CodeableConcept,
  var version: List<String?>? = null,
  var _version: List<Element?>? = null,
  var source: List<RelatedArtifact>? = null
) {
  /**
   * With version ["1.0", null] and _version null, the elements are padded to [null, null], and the
   * zipped pairs feed String.of; zip stops at the shorter list, and !! throws if any pair yields
   * null.
   */
  fun toModel(): DeviceDefinition.ConformsTo = DeviceDefinition.ConformsTo(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    category = category,
    specification = specification,
    // Values and their elements are stored in parallel lists; a missing list is padded with nulls.
    version =
      if (version == null && _version == null) listOf()
      else {
        (version ?: List(_version!!.size) { null }).zip(_version ?: List(version!!.size) { null })
          .map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! }
      },
    source = source ?: listOf()
  )

  companion object {
    // Versions stay null unless some value exists; element gaps become Element() so positions
    // match, e.g. only the second element set gives [Element(), e2].
    fun fromModel(model: DeviceDefinition.ConformsTo): DeviceDefinitionConformsToSurrogate =
      DeviceDefinitionConformsToSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        category = model.category,
        specification = model.specification,
        version = model.version.map { it.value }.takeIf { it.any { value -> value != null } },
        _version = model.version.map { it.toElement() }.takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        source = model.source.takeIf { it.isNotEmpty() }
      )
  }
}
