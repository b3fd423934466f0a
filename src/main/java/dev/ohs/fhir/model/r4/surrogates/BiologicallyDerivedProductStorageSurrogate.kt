/*
 * Maps BiologicallyDerivedProduct.Storage to and from a flat kotlinx.serialization class laid out
 * like FHIR JSON, where each primitive is split into a plain value and an underscore-prefixed
 * Element holding its id and extensions. toModel rebuilds the model from decoded fields, and the
 * companion's fromModel flattens a model for encoding. The two mirror each other, with an empty
 * model list standing for an absent key here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BiologicallyDerivedProductStorageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = DoubleSerializer::class) var temperature: Double? = null,
  var _temperature: Element? = null,
  var scale: String? = null,
  var _scale: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var duration: Period? = null,
) {
  /**
   * Each primitive is rebuilt by handing its value and its Element together to that type's of
   * factory. scale becomes an enumeration only when a code string is present, so with scale null
   * the field is null whatever _scale holds. Null extension lists become empty lists.
   */
  fun toModel(): BiologicallyDerivedProduct.Storage =
    BiologicallyDerivedProduct.Storage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      temperature = Decimal.of(temperature, _temperature),
      scale = scale?.let { Enumeration.of(BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale.fromCode(it), _scale) },
      duration = duration,
    )

  companion object {
    fun fromModel(model: BiologicallyDerivedProduct.Storage): BiologicallyDerivedProductStorageSurrogate =
      BiologicallyDerivedProductStorageSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        temperature = model.temperature?.value?.toString()?.toDouble(),
        _temperature = model.temperature?.toElement(),
        scale = model.scale?.value?.code,
        _scale = model.scale?.toElement(),
        duration = model.duration,
      )
  }
}
