/*
 * Converts an ImplementationGuide dependency between its serialized form and its model type. Each
 * primitive field travels as a pair: the plain value, plus an underscore-prefixed Element that
 * carries that value's id and extensions. toModel joins each pair through the target type's of
 * factory, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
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
  var reason: String? = null,
  var _reason: Element? = null,
) {
  /**
   * The !! on uri makes conversion throw when Canonical.of yields null, so uri is treated as
   * required. The other three fields stay nullable.
   */
  fun toModel(): ImplementationGuide.DependsOn {
    return ImplementationGuide.DependsOn(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      uri = Canonical.of(uri, _uri)!!,
      packageId = Id.of(packageId, _packageId),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      reason = Markdown.of(reason, _reason),
    )
  }

  companion object {
    /**
     * Empty extension lists become null here, and orEmpty in toModel turns null back into an empty
     * list. For optional fields, ?. leaves both halves of a pair null when the model has no value.
     */
    fun fromModel(model: ImplementationGuide.DependsOn): ImplementationGuideDependsOnSurrogate {
      return ImplementationGuideDependsOnSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        uri = model.uri.value,
        _uri = model.uri.toElement(),
        packageId = model.packageId?.value,
        _packageId = model.packageId?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        reason = model.reason?.value,
        _reason = model.reason?.toElement(),
      )
    }
  }
}
