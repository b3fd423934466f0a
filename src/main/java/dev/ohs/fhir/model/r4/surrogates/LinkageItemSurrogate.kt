/*
 * Maps a Linkage.Item to and from its serializable FHIR JSON form: toModel builds the model from
 * decoded fields, and fromModel flattens the model for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Linkage
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * resource has no default, so the generated serializer rejects input that lacks it, while every
 * other field may be missing.
 */
@Serializable
internal data class LinkageItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var resource: Reference,
) {
  /**
   * type is required here: type!! throws when the code is absent, and _type alone does not satisfy
   * it.
   */
  fun toModel(): Linkage.Item =
    Linkage.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(Linkage.LinkageType.fromCode(type!!), _type),
      resource = resource,
    )

  companion object {
    fun fromModel(model: Linkage.Item): LinkageItemSurrogate =
      LinkageItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        resource = model.resource,
      )
  }
}
