/*
 * Maps a Subscription.Parameter to and from a flat serializable form, in which each string field
 * is split into its raw value and a companion Element. toModel rebuilds the model and fromModel
 * flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionParameterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var value: String? = null,
  public var _value: Element? = null,
) {
  /**
   * Null extension lists become empty lists. String.of merges each value with its underscore
   * Element, and the !! throws if it yields null.
   */
  public fun toModel(): Subscription.Parameter =
    Subscription.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )

  public companion object {
    // Empty extension lists are stored as null, and toModel's orEmpty turns them back into empty
    // lists on the way in.
    public fun fromModel(model: Subscription.Parameter): SubscriptionParameterSurrogate =
      SubscriptionParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
