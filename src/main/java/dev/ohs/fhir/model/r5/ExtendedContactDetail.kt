/*
 * Holds an immutable contact record that serializes through ExtendedContactDetailSerializer and
 * pairs with a mutable Builder. toBuilder turns each nested value into its own builder, and
 * Builder.build turns each back, so data round-trips between the two forms. Null parts stay null
 * in both directions, and lists map one element to one element.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ExtendedContactDetailSerializer::class)
data class ExtendedContactDetail(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  val purpose: CodeableConcept? = null,
  val name: List<HumanName> = listOf(),
  val telecom: List<ContactPoint> = listOf(),
  val address: Address? = null,
  val organization: Reference? = null,
  val period: Period? = null,
) : DataType() {
  companion object
  open fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // Mapping into a new MutableList means adding or removing builder entries leaves this
    // instance's list untouched, and an empty list gives an empty mutable list.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.purpose = purpose?.toBuilder()
    builder.name = name.map { it.toBuilder() }.toMutableList()
    builder.telecom = telecom.map { it.toBuilder() }.toMutableList()
    builder.address = address?.toBuilder()
    builder.organization = organization?.toBuilder()
    builder.period = period?.toBuilder()
    return builder
  }
  open class Builder {
    open var id: kotlin.String? = null
    open var extension: kotlin.collections.MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
    open var purpose: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
    open var name: kotlin.collections.MutableList<dev.ohs.fhir.model.r5.HumanName.Builder> = mutableListOf()
    open var telecom: kotlin.collections.MutableList<dev.ohs.fhir.model.r5.ContactPoint.Builder> = mutableListOf()
    open var address: dev.ohs.fhir.model.r5.Address.Builder? = null
    open var organization: dev.ohs.fhir.model.r5.Reference.Builder? = null
    open var period: dev.ohs.fhir.model.r5.Period.Builder? = null
    /**
     * Calls build on every nested builder present, so nested builders set by hand must be ready to
     * build, while unset parts stay null.
     */
    open fun build(): ExtendedContactDetail = ExtendedContactDetail(
        id = id,
        extension =  extension.map { it.build() },
        purpose =  purpose?.build(),
        name =  name.map { it.build() },
        telecom =  telecom.map { it.build() },
        address =  address?.build(),
        organization =  organization?.build(),
        period =  period?.build(),
    )
  }
}
