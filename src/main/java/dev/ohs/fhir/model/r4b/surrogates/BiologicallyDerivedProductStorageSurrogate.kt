/*
 * Serializable flat form of BiologicallyDerivedProduct.Storage, in which each primitive is split
 * into a raw value field and an underscore-prefixed Element field. toModel joins each pair back
 * into a model value, and fromModel splits a model into that shape. Empty extension lists are
 * written as null and read back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class BiologicallyDerivedProductStorageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var temperature: Double? = null,
  var _temperature: Element? = null,
  var scale: String? = null,
  var _scale: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var duration: Period? = null,
) {
  /**
   * Each value is joined with its matching Element through of(...). The scale is built only when
   * its code is non-null, so an _scale that arrives without a scale code is dropped.
   */
  public fun toModel(): BiologicallyDerivedProduct.Storage =
      BiologicallyDerivedProduct.Storage(
        id = id,
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        description = dev.ohs.fhir.model.r4b.String.of(description, _description),
        temperature = Decimal.of(temperature, _temperature),
        scale = scale?.let {
        Enumeration.of(BiologicallyDerivedProduct.BiologicallyDerivedProductStorageScale.fromCode(it), _scale) },
        duration = duration,
      )


  public companion object {
    // The temperature goes through its string form into a Double, so any precision beyond what a
    // Double can hold is lost.
    public fun fromModel(model: BiologicallyDerivedProduct.Storage):
        BiologicallyDerivedProductStorageSurrogate =
      BiologicallyDerivedProductStorageSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
