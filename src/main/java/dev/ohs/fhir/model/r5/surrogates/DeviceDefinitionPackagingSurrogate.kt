/*
 * Maps a FHIR R5 DeviceDefinition.Packaging to and from a flat serializable form for JSON.
 * fromModel splits the model's count into its raw value and its Element part, which goes under the
 * underscore-prefixed `_count` key as in FHIR JSON. toModel joins the two halves back together.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input still decode.
 */
@Serializable
internal data class DeviceDefinitionPackagingSurrogate(
  public val id: kotlin.String? = null,
  public val extension: List<Extension>? = null,
  public val modifierExtension: List<Extension>? = null,
  public val identifier: Identifier? = null,
  public val type: CodeableConcept? = null,
  public val count: kotlin.Int? = null,
  public val _count: Element? = null,
  public val distributor: List<DeviceDefinition.Packaging.Distributor>? = null,
  public val udiDeviceIdentifier: List<DeviceDefinition.UdiDeviceIdentifier>? = null,
  public val packaging: List<DeviceDefinition.Packaging>? = null,
) {
  /**
   * Null lists become empty lists here. For example, a missing distributor key yields an empty
   * distributor list.
   */
  public fun toModel(): DeviceDefinition.Packaging = DeviceDefinition.Packaging(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier,
    type = type,
    count = dev.ohs.fhir.model.r5.Integer.of(count, _count),
    distributor = distributor.orEmpty(),
    udiDeviceIdentifier = udiDeviceIdentifier.orEmpty(),
    packaging = packaging.orEmpty(),
  )

  public companion object {
    // takeIf turns empty lists into null. An empty list therefore comes back from toModel as an
    // empty list again.
    public fun fromModel(`model`: DeviceDefinition.Packaging): DeviceDefinitionPackagingSurrogate =
        DeviceDefinitionPackagingSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      identifier = model.identifier,
      type = model.type,
      count = model.count?.value,
      _count = model.count?.toElement(),
      distributor = model.distributor.takeIf { it.isNotEmpty() },
      udiDeviceIdentifier = model.udiDeviceIdentifier.takeIf { it.isNotEmpty() },
      packaging = model.packaging.takeIf { it.isNotEmpty() },
    )
  }
}
