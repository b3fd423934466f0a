/*
 * Converts a dependsOn entry of an ImplementationGuide between the model and a serializable form.
 * uri, packageId and version each travel as a raw field plus an underscore Element. uri is
 * required in the model, so fromModel reads it without null checks and toModel forces it non-null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDependsOnSurrogate(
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
   * Canonical.of returns a nullable value, and !! throws NullPointerException when it yields null,
   * which stops the conversion instead of building an entry without a uri.
   */
  fun toModel(): ImplementationGuide.DependsOn =
    ImplementationGuide.DependsOn(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      uri = Canonical.of(uri, _uri)!!,
      packageId = Id.of(packageId, _packageId),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
    )

  companion object {
    fun fromModel(model: ImplementationGuide.DependsOn): ImplementationGuideDependsOnSurrogate =
      ImplementationGuideDependsOnSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        uri = model.uri.value,
        _uri = model.uri.toElement(),
        packageId = model.packageId?.value,
        _packageId = model.packageId?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
      )
  }
}
