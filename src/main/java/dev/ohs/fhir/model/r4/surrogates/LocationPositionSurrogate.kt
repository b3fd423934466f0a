/*
 * Converts a FHIR R4 Location position between this serializable form and the Location.Position
 * model. Here each coordinate is split into a raw Double and a sibling underscore-prefixed
 * Element; toModel merges each pair through Decimal.of, and fromModel splits them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the Element for the same-named number, which DoubleSerializer
 * encodes.
 */
@Serializable
data class LocationPositionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = DoubleSerializer::class)
  var longitude: Double? = null,
  var _longitude: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var latitude: Double? = null,
  var _latitude: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var altitude: Double? = null,
  var _altitude: Element? = null,
) {

  /**
   * The non-null assertions make longitude and latitude required: if Decimal.of yields null for
   * either pair, toModel throws, while altitude may stay null.
   */
  fun toModel() = Location.Position(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    longitude = Decimal.of(longitude, _longitude)!!,
    latitude = Decimal.of(latitude, _latitude)!!,
    altitude = Decimal.of(altitude, _altitude)
  )

  companion object {

    // Empty extension lists are written as null, their default, and each coordinate value is
    // parsed from its string form into a Double.
    fun fromModel(model: Location.Position) = LocationPositionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      longitude = model.longitude.value?.toString()?.toDouble(),
      _longitude = model.longitude.toElement(),
      latitude = model.latitude.value?.toString()?.toDouble(),
      _latitude = model.latitude.toElement(),
      altitude = model.altitude?.value?.toString()?.toDouble(),
      _altitude = model.altitude?.toElement()
    )
  }
}
