/*
 * Holds an immutable contact entry with an optional name and a list of contact points, and
 * converts it to and from a mutable Builder. toBuilder turns each nested value into its own
 * builder and build turns them back, so a round trip yields an equal value.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ContactDetailSerializer::class)
data class ContactDetail(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val name: String? = null,
  val telecom: List<ContactPoint> = emptyList(),
) : DataType() {
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.telecom = telecom.map { item -> item.toBuilder() }.toMutableList()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * This is the model's String type, not kotlin.String as used for id, which is why it has a
     * Builder.
     */
    var name: String.Builder? = null
    var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    fun build(): ContactDetail =
      ContactDetail(
        id = id,
        extension = extension.map { it.build() },
        name = name?.build(),
        telecom = telecom.map { it.build() },
      )
  }
}
