/*
 * Mirrors a Composition.RelatesTo in the flat shape its JSON form takes, so kotlinx.serialization
 * can read and write it. toModel builds the model after decoding, and fromModel flattens a model
 * before encoding. The relationship code travels as a plain string in code, with its id and
 * extensions in _code, following FHIR's split of a primitive into a value and an underscore
 * sibling.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CompositionRelatesToTargetSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CompositionRelatesToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = CompositionRelatesToTargetSerializer::class)
  var target: Composition.RelatesTo.Target,
) {
  /**
   * Throws a NullPointerException when code is absent, even if _code is present. Because target
   * has no default, decoding already fails when target is missing.
   */
  fun toModel(): Composition.RelatesTo =
    Composition.RelatesTo(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(Composition.DocumentRelationshipType.fromCode(code!!), _code),
      target = target,
    )

  companion object {
    fun fromModel(model: Composition.RelatesTo): CompositionRelatesToSurrogate =
      CompositionRelatesToSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        target = model.target,
      )
  }
}
