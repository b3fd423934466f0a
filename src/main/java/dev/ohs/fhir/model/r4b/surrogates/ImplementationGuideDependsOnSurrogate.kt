/*
 * Converts an ImplementationGuide dependsOn entry between its serialized shape and the model type.
 * The serialized shape keeps each primitive's value and its element data in paired fields, such as
 * uri and _uri. toModel merges each pair into one typed primitive, and fromModel splits them back
 * apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideDependsOnSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var packageId: String? = null,
  var _packageId: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The uri is required, so if Canonical.of yields null,
   * the !! throws a NullPointerException.
   */
  fun toModel(): ImplementationGuide.DependsOn =
    ImplementationGuide.DependsOn(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      uri = Canonical.of(uri, _uri)!!,
      packageId = Id.of(packageId, _packageId),
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
    )

  companion object {
    // Empty extension lists become null, the same as absent, and toModel's orEmpty turns them back
    // into empty lists.
    fun fromModel(model: ImplementationGuide.DependsOn): ImplementationGuideDependsOnSurrogate =
      ImplementationGuideDependsOnSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        uri = model.uri.value,
        _uri = model.uri.toElement(),
        packageId = model.packageId?.value,
        _packageId = model.packageId?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
